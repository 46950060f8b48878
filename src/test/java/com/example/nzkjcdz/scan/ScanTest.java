/*
 * Drives ScanActivity with a generated QR picture handed to CameraManager.setPicture and decoded
 * for real. The "mark" extra chooses the mode: "1" expects a pile link and opens
 * SelectGunActivity, and "0" returns the decoded text as the activity result. Tests set the
 * picture before scan(), which starts the app and builds the screen; the @After hook clears it so
 * no test sees another's picture. Further tests cover the failure panel when nothing is decoded, a
 * retry, and a link that names no pile.
 */
package com.example.nzkjcdz.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.code.zbar.camera.CameraManager;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.server.Call;
import com.example.nzkjcdz.ui.home.activity.HomeActivity;
import com.example.nzkjcdz.ui.scan.activity.ScanActivity;
import com.example.nzkjcdz.ui.scan.activity.SelectGunActivity;
import com.example.nzkjcdz.ui.site.activity.TerminalDetailsActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Scanning a QR code (ScanActivity with the camera stand-in, real decoding). */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Kept so a test can check that the home screen started nothing.
     */
    private HomeActivity home;

    @After
    public void nothingInFrontOfTheCamera() {
        // A null picture leaves nothing to decode for the next test.
        CameraManager.setPicture(null);
    }

    /** A QR code of the text, as a picture the camera sees. */
    static Bitmap qr(String text) throws WriterException {
        // Encodes at 160×160 and copies each module into a black or white ARGB pixel. matrix.get
        // takes x then y, in the same order as setPixel.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 160, 160);
        Bitmap bitmap = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 160; y++) {
            for (int x = 0; x < 160; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    private ScanActivity scan(String mark) {
        home = standIn.startApp();
        // The HomeActivity from startApp serves as the intent's context.
        Intent intent = new Intent(home, ScanActivity.class).putExtra("mark", mark);
        // The screen is only set up, not made visible, and the following idle runs the decoding.
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void pileCodeLeadsToTheGunAndItsDetails() throws Exception {
        standIn.signIn("13800000001");
        CameraManager.setPicture(qr("http://app.charging.example/charge?pileNo=440100100101&gunNo=0"));
        ScanActivity activity = scan("1");
        // A decoded pile code closes the scanner straight away.
        assertTrue(activity.isFinishing());

        Intent select = StandIn.nextStarted();
        assertEquals(SelectGunActivity.class.getName(), select.getComponent().getClassName());
        assertEquals("440100100101", select.getStringExtra("pileNo"));
        Robolectric.buildActivity(SelectGunActivity.class, select).setup();

        // gun A (0) is free: the only choice, so its details open at once
        Intent details = StandIn.nextStarted();
        assertEquals(TerminalDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("440100100101", details.getStringExtra("pileid"));
        assertEquals("0", details.getStringExtra("gunno"));
        // The gun list asked the server about gun 0, the gun named in the code.
        Call call = standIn.server.last("queryGunListIsFree");
        assertEquals("0", call.str("gunNo"));
    }

    @Test
    public void couponCodeIsHandedBack() throws Exception {
        CameraManager.setPicture(qr("NZ2024CODE88"));
        ScanActivity activity = scan("0");
        assertTrue(activity.isFinishing());
        // In mode "0" the result code is 1, and the raw decoded text is under "result".
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals("NZ2024CODE88", shadowOf(activity).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void noCodeFailsThenRetryFindsIt() throws Exception {
        ScanActivity activity = scan("0");
        // With no picture, 15 s of clock brings up rl_fail with its message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_fail).getVisibility());
        assertEquals("未识别到二维码", ((TextView) activity.findViewById(R.id.tv_fail)).getText().toString());

        // Retry decodes the new picture in the same activity and returns its text.
        CameraManager.setPicture(qr("RETRY42"));
        activity.findViewById(R.id.bt_retry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("RETRY42", shadowOf(activity).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void codeWithoutAPileIsRefusedAndCancelCloses() throws Exception {
        // This link decodes but names no pile, so the scanner shows a refusal and starts nothing
        // from home.
        CameraManager.setPicture(qr("http://app.charging.example/news?id=3"));
        ScanActivity activity = scan("1");
        assertEquals("不是充电桩二维码", ((TextView) activity.findViewById(R.id.tv_fail)).getText().toString());
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        activity.findViewById(R.id.bt_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel finishes the scanner once the looper runs its click.
        assertTrue(activity.isFinishing());
    }
}
