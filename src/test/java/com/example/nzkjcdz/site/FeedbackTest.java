/*
 * Checks that the pile feedback screen sends its form to the server and refuses an empty one. The
 * StandIn rule starts the app and signs a member in. The activity is built from an intent carrying
 * a type and a pile id. A release click with an empty box must only raise a toast, and a later
 * click with typed text must reach the server's SiteApi area with all three fields intact.
 */
package com.example.nzkjcdz.site;

import static com.example.nzkjcdz.StandIn.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.server.api.SiteApi;
import com.example.nzkjcdz.ui.kfsdk.activity.FeedbackActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 电桩反馈 (FeedbackActivity / FeedbackFragment) through the stand-in's socket API. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Each test gets its own StandIn; startApp and signIn run through it before any screen is
     * built.
     */
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void pileFeedbackIsSentAndEmptyTextIsRefused() {
        standIn.startApp();
        standIn.signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class);
        // The type and pile id given here are the values the assertions at the end expect to find
        // echoed in the stored request.
        intent.putExtra("type", "2");
        intent.putExtra("currencyId", "440100100102");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().visible().get();
        // This first click comes while the content box is still empty, so it should only raise the
        // toast.
        activity.findViewById(R.id.btn_release).performClick();
        assertEquals("请填写反馈内容!", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        ((EditText) activity.findViewById(R.id.et_release_content)).setText("枪头损坏");
        activity.findViewById(R.id.btn_release).performClick();
        SiteApi api = standIn.server.area(SiteApi.class);
        // The request goes out asynchronously, so the looper runs until exactly one feedback entry
        // is stored; a second entry would mean the empty click also posted.
        idleUntil(() -> api.feedback.size() == 1);
        assertEquals("440100100102", api.feedback.get(0).get("currencyId"));
        assertEquals("枪头损坏", api.feedback.get(0).get("content"));
        assertEquals("2", api.feedback.get(0).get("type"));
    }
}
