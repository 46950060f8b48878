/*
 * Runs a timed QR-scanning loop over camera preview frames and routes the decoded text according
 * to the mark extra. startScan opens the camera driver and posts nextFrame, which asks
 * CameraManager for one frame. onPreviewFrame decodes that frame and then does one of three
 * things: hands the text to onResult, gives up after MAX_FRAMES misses, or schedules the next
 * request. The scanning flag and the handler queue are shared state: stopScan clears both and
 * closes the driver on pause, on failure and before leaving with a result, while onResume and the
 * retry button start a fresh loop.
 */
package com.example.nzkjcdz.ui.scan.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.code.zbar.camera.CameraManager;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 扫一扫: 相机预览帧交给二维码解码。
 * extra mark: "1" 扫充电桩二维码(码里带 pileNo、gunNo 参数, 如 ...?pileNo=440100100101&gunNo=0),
 * 识别后到选择充电枪界面; "0" 扫兑换码, 把识别的文字以 setResult(1, {"result"}) 交回调用方。
 * 一段时间内识别不到、或码不是充电桩的, 显示失败界面(重试、取消)。
 */
public class ScanActivity extends BaseActivity implements CameraManager.PreviewCallback {

    @BindView(R.id.capture_containter)
    LinearLayout mContainer;
    @BindView(R.id.capture_preview)
    SurfaceView surfaceView;
    @BindView(R.id.capture_crop_view)
    RelativeLayout mCropLayout;
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.ll_capture_qh)
    LinearLayout ll_capture_qh;// 扫充电桩提示
    @BindView(R.id.ll_capture_qhs)
    LinearLayout ll_capture_qhs;// 扫兑换码提示
    @BindView(R.id.btn_capture_light)
    Button mIvLight;// 手电筒
    @BindView(R.id.rl_fail)
    RelativeLayout rl_fail;
    @BindView(R.id.rl_scavenging)
    RelativeLayout rl_scavenging;// 扫描中
    @BindView(R.id.rb_home)
    RadioButton rb_home;
    @BindView(R.id.tv_fail)
    TextView tv_fail;

    /** 每 FRAME_INTERVAL 毫秒取一帧, MAX_FRAMES 帧都识别不到就算失败 */
    private static final int FRAME_INTERVAL = 500;
    private static final int MAX_FRAMES = 20;
    /**
     * Captures one query parameter's value up to the next & or #, in either order; for
     * "...?gunNo=2&pileNo=A1#top", PILE_NO yields "A1" and GUN_NO yields "2".
     */
    private static final Pattern PILE_NO = Pattern.compile("[?&]pileNo=([^&#]+)");
    private static final Pattern GUN_NO = Pattern.compile("[?&]gunNo=([^&#]+)");

    private final Handler handler = new Handler();
    private final QRCodeReader reader = new QRCodeReader();
    private String mark;
    /**
     * Counts frames decoded without a result since the last startScan; it is reset there so a
     * retry gets the full MAX_FRAMES again.
     */
    private int frames;
    /**
     * True only between a successful openDriver and stopScan, so onPreviewFrame drops a frame that
     * arrives after scanning stopped.
     */
    private boolean scanning;

    /**
     * Requests one frame per run, and the next request is posted only after the previous frame was
     * handled, so decodes never overlap and requests are at least FRAME_INTERVAL apart.
     */
    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            CameraManager.get().requestPreviewFrame(ScanActivity.this);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected View getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initData() {
        mark = getIntent().getStringExtra("mark");
        titleBar.setTitle("扫一扫");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        // Any mark other than "0", including a missing extra, gets the charging-pile prompt here
        // and the pile path in onResult.
        if ("0".equals(mark)) {
            ll_capture_qh.setVisibility(View.GONE);
            ll_capture_qhs.setVisibility(View.VISIBLE);
        } else {
            ll_capture_qh.setVisibility(View.VISIBLE);
            ll_capture_qhs.setVisibility(View.GONE);
        }
        mIvLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CameraManager camera = CameraManager.get();
                // The label is read back from isTorchOn after the toggle, so it follows the state
                // the camera reports.
                camera.setTorch(!camera.isTorchOn());
                mIvLight.setText(camera.isTorchOn() ? "关闭手电筒" : "打开手电筒");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        startScan();
    }

    @Override
    protected void onPause() {
        // Stopping before super.onPause releases the camera whenever the screen leaves the
        // foreground; onResume reopens it.
        stopScan();
        super.onPause();
    }

    private void startScan() {
        rl_fail.setVisibility(View.GONE);
        rl_scavenging.setVisibility(View.VISIBLE);
        frames = 0;
        // When the driver fails to open, scanning stays false and nothing is posted, so the fail
        // view shows with no loop running.
        if (!CameraManager.get().openDriver(surfaceView.getHolder())) {
            showFail("无法打开相机,请检查相机权限");
            return;
        }
        scanning = true;
        handler.post(nextFrame);
    }

    private void stopScan() {
        scanning = false;
        handler.removeCallbacks(nextFrame);
        CameraManager.get().closeDriver();
    }

    private void showFail(String msg) {
        stopScan();
        rl_scavenging.setVisibility(View.GONE);
        rl_fail.setVisibility(View.VISIBLE);
        tv_fail.setText(msg);
    }

    @Override
    public void onPreviewFrame(int[] argb, int width, int height) {
        if (!scanning) {
            return;
        }
        String text = decode(argb, width, height);
        if (text != null) {
            onResult(text);
        } else if (++frames >= MAX_FRAMES) {
            showFail("未识别到二维码");
        } else {
            handler.postDelayed(nextFrame, FRAME_INTERVAL);
        }
    }

    private String decode(int[] argb, int width, int height) {
        // The hints limit decoding to QR codes, ask for a slower, more thorough search and read
        // the content as UTF-8.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            // RGBLuminanceSource takes width × height ARGB pixels, and HybridBinarizer turns them
            // into the black-and-white matrix the reader needs.
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, argb)));
            return reader.decode(bitmap, hints).getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // One reader is reused for every frame, so it is reset after each attempt, whether
            // that attempt succeeded or failed.
            reader.reset();
        }
    }

    private void onResult(String text) {
        if ("0".equals(mark)) {
            stopScan();
            Intent data = new Intent();
            data.putExtra("result", text);
            // The caller receives result code 1 with the text in the "result" extra, so it must
            // check for 1 rather than RESULT_OK.
            setResult(1, data);
            finish();
            return;
        }
        String pileNo = find(PILE_NO, text);
        String gunNo = find(GUN_NO, text);
        // A code lacking either parameter ends the loop and shows the fail view instead of
        // scanning on; only retry restarts it.
        if (TextUtils.isEmpty(pileNo) || TextUtils.isEmpty(gunNo)) {
            showFail("不是充电桩二维码");
            return;
        }
        // The camera is closed before SelectGunActivity starts, rather than waiting for onPause.
        stopScan();
        Intent intent = new Intent(this, SelectGunActivity.class);
        intent.putExtra("pileNo", pileNo);
        intent.putExtra("gunNo", gunNo);
        startActivity(intent);
        finish();
    }

    private static String find(Pattern pattern, String text) {
        Matcher matcher = pattern.matcher(text);
        // Only the first match is used, so a repeated parameter keeps its first value.
        return matcher.find() ? matcher.group(1) : null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.rb_home:
            case R.id.bt_cancel:
                finish();
                break;
            // startScan hides the fail view, resets the frame count and reopens the driver that
            // showFail closed.
            case R.id.bt_retry:
                startScan();
                break;
        }
    }
}
