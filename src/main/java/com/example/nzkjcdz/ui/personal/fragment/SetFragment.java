/*
 * Backs a settings screen: it shows the app version, the size of the image loader's disk cache,
 * and a logout button only while a token is held, and it routes each row tap through onClick. The
 * update path goes updateVersionTwo, then resultSucess with type 2, then GsonToJson, which
 * compares version names and either opens the version page or offers an update dialog; confirming
 * runs downloadAPK, which writes the APK on OkHttp's thread, and installApk opens it only after
 * isSignedLikeThisApp passes. Logout goes showDialog, exitLoginTwo, then resultSucess with type 1.
 * Off-thread results reach the screen through mHandler and runOnUiThread.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.home.activity.AgreeActivity;
import com.example.nzkjcdz.ui.home.bean.Jsonlogout;
import com.example.nzkjcdz.ui.home.event.DropOutEvent;
import com.example.nzkjcdz.ui.home.event.IsCharing;
import com.example.nzkjcdz.ui.personal.activity.AuthorityActivity;
import com.example.nzkjcdz.ui.personal.activity.CorrectedMessageActivity;
import com.example.nzkjcdz.ui.personal.activity.SafetyComplaintActivity;
import com.example.nzkjcdz.ui.personal.activity.SetconfigurationActivity;
import com.example.nzkjcdz.ui.personal.activity.VersionActivity;
import com.example.nzkjcdz.ui.personal.bean.JsonUpdateVersion;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.EasyPermissions;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.HorizontalProgressBarWithNumber;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's BaseView, so each request's outcome comes back through resultSucess or
 * resultFailure, tagged with the type number the request was sent with.
 */
public class SetFragment extends BaseFragment implements BaseView {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.tv_versions)
    TextView tv_versions;
    @BindView(R.id.tv_cache)
    TextView tv_cache;
    @BindView(R.id.btn_set_login_out)
    TextView login_out;
    @BindView(R.id.ll_ysxy)
    LinearLayout ll_ysxy;
    @BindView(R.id.rl_versions)
    RelativeLayout rl_versions;
    @BindView(R.id.ll_authority)
    LinearLayout ll_authority;
    /**
     * Set by downloadAPK from the download dialog's view and updated for each chunk read in
     * onResponse.
     */
    private HorizontalProgressBarWithNumber horizontalProgressBarWithNumber;
    /**
     * Lets the user start the install again on the same file after the download.
     */
    private Button bt_install;
    /**
     * Replaced by a new client on every downloadAPK call.
     */
    private OkHttpClient okHttpClient;
    /**
     * Request code passed with the storage permission request from the version row.
     */
    private final int RC_WRITE_EXTERNAL_STORAGE = 111;
    /**
     * Type numbers used with this presenter: 1 is logout and 2 is the version check; resultSucess
     * branches on them.
     */
    BasePresenter basePresenter;
    /** The download's results, sent from OkHttp's thread (see downloadAPK), shown on the main thread. */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Code 1 is sent both when the download stream throws and when the APK fails the
            // package and signature check in installApk.
            if (msg.what == 1) {
                showToast("安装包校验失败,请稍后再试");
            } else if (msg.what == 2) {
                showToast("下载失败,请检查网络");
            } else if (msg.what == 3) {
                showToast("下载完成");
            }
        }
    };

    public SetFragment() {
        // One presenter for the life of the fragment; all requests below go through it.
        basePresenter = new BasePresenter(getContext(), this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_set;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("设置");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        titleBar.setTitleOnClick(this);

        // Shows the version code, not the version name, so code 12 shows as "v12".
        tv_versions.setText("v" + Utils.getVersionCode(App.getInstance()));

        // A null token means no user is logged in, so the logout button is hidden.
        if (App.getInstance().getToken() != null) {
            login_out.setVisibility(View.VISIBLE);
        } else {
            login_out.setVisibility(View.GONE);
        }

        ImageLoader imageLoader = ImageLoader.getInstance();
        // Measures the image loader's disk cache folder; if measuring throws, the cache label
        // keeps its layout text.
        File file = imageLoader.getDiskCache().getDirectory();
        try {
            long folderSize = getFolderSize(file);
            tv_cache.setText(getFormatSize(folderSize));
            Utils.out("folderSize", "" + getFormatSize(folderSize));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.rl_cache, R.id.rl_versions, R.id.rl_authority
            , R.id.rl_Information, R.id.rl_Complaint, R.id.ll_user_Agreement, R.id.rl_privacy_Agreement
            , R.id.btn_set_login_out})
    @Override
    public void onClick(View v) {
        // The back and title cases are not in the annotation's id list; they reach this method
        // through the listeners initData gives the title bar.
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_title:
                //3秒内连续点击标题5次进入配置页面
                new HideClick().start();//每次点击增加一次HideClick的自增
                if (HideClick.sIsAlive >= 5) {//当满足条件的时候进入内部
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), SetconfigurationActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_cache:
                // Clears both caches, then measures the disk folder again, so the label shows
                // whatever is left after clearing.
                ImageLoader imageLoader = ImageLoader.getInstance();
                imageLoader.clearDiskCache();
                imageLoader.clearMemoryCache();

                File file = imageLoader.getDiskCache().getDirectory();
                try {
                    long folderSize = getFolderSize(file);
                    tv_cache.setText(getFormatSize(folderSize));
                    Utils.out("folderSize", "" + getFormatSize(folderSize));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_versions://版本更新
                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // With the permission held, the check starts at once; otherwise only the request
                // is made and no check starts in this click.
                if (EasyPermissions.hasPermissions(App.getInstance(), perms)) {
                    //已经打开权限
                    // 检查版本信息
                    updateVersionTwo();
                } else {
                    //没有打开相关权限、申请权限
                    EasyPermissions.requestPermissions(this, "应用更新需要读写SDCard的权限", RC_WRITE_EXTERNAL_STORAGE, perms);
                }
                break;
            case R.id.rl_authority:
                startActivity(new Intent(getActivity(), AuthorityActivity.class));
                break;
            case R.id.rl_Information:
                startActivity(new Intent(getActivity(), CorrectedMessageActivity.class));
                break;
            case R.id.rl_Complaint:
                startActivity(new Intent(getActivity(), SafetyComplaintActivity.class));
                break;
            case R.id.ll_user_Agreement://跳转到用户协议页面
                Intent intent_yhxy = new Intent(App.getInstance(), AgreeActivity.class);
                intent_yhxy.putExtra("url", RequestURLTwo.userAgreement);
                intent_yhxy.putExtra("title", "用户协议");
                startActivity(intent_yhxy);

                break;
            case R.id.rl_privacy_Agreement://跳转到隐私协议页面
                Intent intent_ysxy = new Intent(App.getInstance(), AgreeActivity.class);
                intent_ysxy.putExtra("url", RequestURLTwo.privacyPolicy);
                intent_ysxy.putExtra("title", "隐私协议");
                startActivity(intent_ysxy);

                break;
            case R.id.btn_set_login_out:
                //退出登录
                showDialog();

                break;
            default:
                break;
        }
    }


    /**
     * 点击跳转到浏览器
     * @param activity
     * @param url
     */
    public static void openBrowser(Context activity, String url) {
        // Wraps the view intent in a chooser only when some activity can handle the URL; with
        // none, a toast asks the user to get a browser.
        final Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            intent.resolveActivity(activity.getPackageManager());
            activity.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            Toast.makeText(activity.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }
    }


    private void updateVersionTwo() {
        // Asks for version type "1" for this seller; the reply comes back to resultSucess as type
        // 2.
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port
                + RequestURLTwo.API + RequestURLTwo.getAppVersion;
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("appVersionType", "1");
        hashMap.put("sellerId", RequestURLTwo.sellerId);
        basePresenter.postRequest(getActivity(), url, true, hashMap, 2);
    }

    @Override
    public void resultSucess(final int type, final String json) {
        // Presenter callbacks may arrive off the main thread, so all UI work is posted. If the
        // fragment is detached, getActivity() is null and the result is dropped.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Closes the wait dialog that exitLoginTwo opened before the logout request.
                LoadUtils.dissmissWaitProgress();
                if (type == 1) {//退出登录
                    if (!TextUtils.isEmpty(json)) {
                        // Only a non-empty body is parsed; an empty one leaves the dialog closed
                        // and the screen as it was.
                        Jsonlogout fromJson = new Gson().fromJson(json.trim().toString(), new TypeToken<Jsonlogout>() {
                        }.getType());
                        // Code 0 and any code other than 99999 end the same way: clear the user,
                        // close the screen and post a logout event. Code 99999 clears the user but
                        // keeps the screen open and shows a dialog instead.
                        if (fromJson.getCode() == 0) {
                            showToast("" + fromJson.getMsg());
                            // The "404" event and the DropOutEvent below tell other subscribers
                            // that the session ended.
                            EventBus.getDefault().post(new IsCharing("404"));
                            UserUtils.clearUserStatus();

                            // Checked again because the activity can be gone by the time this
                            // runnable runs; the parent fragment's activity is closed instead.
                            if (getActivity() != null) {
                                getActivity().finish();
                            } else {
                                getParentFragment().getActivity().finish();
                            }
                            EventBus.getDefault().post(new DropOutEvent(true));
                        } else if (fromJson.getCode() == 99999) {
                            //token失效，是否重新登录
                            UserUtils.clearUserStatus();
                            DialogUtils.show20Dialog(getActivity());
                        } else {
                            //退出登录
                            showToast("" + fromJson.getMsg());
                            EventBus.getDefault().post(new IsCharing("404"));
                            UserUtils.clearUserStatus();

                            if (getActivity() != null) {
                                getActivity().finish();
                            } else {
                                getParentFragment().getActivity().finish();
                            }
                            EventBus.getDefault().post(new DropOutEvent(true));
                        }
                    }
                } else if (type == 2) {//更新APP版本
                    GsonToJson(json);
                }
            }
        });
    }

    @Override
    public void resultFailure(int i, final String Msg) {
        // Failures of both request types end the same way: the wait dialog closes and the message
        // is shown.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadUtils.dissmissWaitProgress();
                showToast("" + Msg);
            }
        });
    }

    private void GsonToJson(String json) {
        final JsonUpdateVersion jsonUpdateVersion =
                new Gson().fromJson(json.trim().toString(), new TypeToken<JsonUpdateVersion>(){}.getType());
        // Only code 0 carries version data; any other code shows the server's message and still
        // opens the version page.
        if (jsonUpdateVersion.getCode() == 0){
                String version = jsonUpdateVersion.getData().getVersion();
                Utils.out("version", version);
                String localVersionName = null;
                // Reads the installed app's version name from the package manager so it can be
                // compared with the server's version.
                String packageName = getActivity().getPackageName();
                try {
                    PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(packageName,0);
                    localVersionName = packageInfo.versionName ;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // If getPackageInfo fails, localVersionName is still null here and the comparison
                // throws. Both names are compared part by part as numbers.
                // An update is offered only when the server's version is higher. Otherwise the
                // version page opens.
                if (compareVersion(version, localVersionName) > 0){
                    //弹出升级框
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showUpdateVersion(jsonUpdateVersion.getData().getVersion(), jsonUpdateVersion.getData().isToupdate(),
                                    jsonUpdateVersion.getData().getDepict(), jsonUpdateVersion.getData().getUrl());
                        }
                    });
                } else {
                    startActivity(new Intent(getActivity(), VersionActivity.class));
                }
        } else {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast("" + jsonUpdateVersion.getMsg());
                    startActivity(new Intent(getActivity(), VersionActivity.class));
                }
            });
        }
    }

    /**
     * Splits on dots and compares part by part as integers, padding the shorter name with zeros.
     * Example: "1.10" against "1.9" gives 1 at the second part because 10 > 9, and "2.0" against
     * "2" gives 0. A part that is not a number makes parseInt throw.
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int na = i < pa.length ? Integer.parseInt(pa[i]) : 0;
            int nb = i < pb.length ? Integer.parseInt(pb[i]) : 0;
            if (na != nb) {
                return na < nb ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * 取得文件夹大小
     *
     * @param f
     * @return
     * @throws Exception
     */
    public static long getFolderSize(File f) throws Exception {
        // Adds up file lengths in bytes, recursing into subfolders.
        long size = 0;
        try {
            // listFiles gives null for a path that is not a readable folder; the loop then throws,
            // the catch logs it, and the folder counts as the size summed so far.
            File[] fileList = f.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Divides by 1024 step by step and formats the first unit whose value is at least 1, to two
     * places rounded half up. Example: 1536000 bytes gives 1500 KB, then 1.46484375 MB, shown as
     * "1.46 MB".
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Below 1024 the raw byte count is returned as it is, with the " KB" label.
        if (kiloByte < 1) {
            return size + " KB";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + " KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + " MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + " GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + " TB";
    }

    private void showDialog() {
        DialogUtils dialog = new DialogUtils();
        // Only confirming sends the logout request; cancelling does nothing.
        dialog.showDialog(getActivity(), "确定退出登录？", "", "确定", "取消");
        dialog.setListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onSave() {
                exitLoginTwo();
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * 退出登录
     */
    private void exitLoginTwo() {
        // The wait dialog stays up until resultSucess or resultFailure closes it.
        LoadUtils.showWaitProgress(getActivity(), "正在退出登录,请稍后...");
        String url3 = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port
                + RequestURLTwo.API + RequestURLTwo.logoutTwo;
        HashMap map3 = new HashMap<>();
        // The token goes in as a string argument, and the reply comes back tagged as type 1.
        basePresenter.postRequesttoHead(getActivity(), url3, false, map3, App.getInstance().getToken() + "", 1);
    }

   private void showUpdateVersion(String versionName, boolean isCancel, String logs, final String downLoadUrl) {
        DialogUtils dialog = new DialogUtils();
        // When isCancel is true, no cancel label is passed, so only the update button is offered;
        // a missing changelog is replaced by a default line.
        dialog.showUpdateVersion(getActivity(), versionName + "", logs == null ? "修复已知bug" : logs, "立即更新", isCancel ? null : "取消");
        dialog.setListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onSave() {
                downloadAPK(downLoadUrl);
            }

            @Override
            public void onCancel() {
            }
        });
    }


    /**
     * 在子线程执行下载任务
     */
    private void downloadAPK(String url) {

        okHttpClient = new OkHttpClient();
        // Always writes to the same file in the external storage root, so each download overwrites
        // the last one.
        final File file = new File(Environment.getExternalStorageDirectory(), "nzkj.apk");

        DialogUtils dialog = new DialogUtils();
        View downloadDialog = dialog.showUpdateDialog(getActivity());
        // The dialog's progress bar and install button are kept in fields so the download callback
        // and the click listener can reach them.
        horizontalProgressBarWithNumber = (HorizontalProgressBarWithNumber) downloadDialog.findViewById(R.id.horizontalProgressBar);
        bt_install = (Button) downloadDialog.findViewById(R.id.bt_install);
        horizontalProgressBarWithNumber.setMax(100);
        bt_install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                installApk(file);
            }
        });


        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is shown as a download failure; no file is opened for writing.
                mHandler.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    long total = response.body().contentLength();//总大小
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percentage of bytes received so far against the length the response
                        // declares. Example: 2048 of 8192 bytes gives 25.
                        int progress = (int) (sum * 1.0f / total * 100);
                        Utils.out("下载进度", progress + "");
                        horizontalProgressBarWithNumber.setProgress(progress);
                    }
                    // After the stream ends, completion is reported and the install is tried at
                    // once, as well as through the button.
                    fos.flush();
                    mHandler.sendEmptyMessage(3);
                    installApk(file);
                } catch (Exception e) {
                    // Any exception while reading or writing is reported as code 1, the same
                    // message as a failed package check.
                    mHandler.sendEmptyMessage(1);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
    }

    private void installApk(File file) {
        // The install intent is never built for a file that fails the check; the user sees the
        // check-failure toast.
        if (!isSignedLikeThisApp(file)) {
            mHandler.sendEmptyMessage(1);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        //版本在7.0以上是不能直接通过uri访问的
        if (Build.VERSION.SDK_INT >= 24) {
            Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", file);

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//注意：给目标应用一个临时授权
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /**
     * 校验安装包的包名与签名是否与当前应用一致
     */
    private boolean isSignedLikeThisApp(File file) {
        PackageManager pm = getActivity().getPackageManager();
        String packageName = getActivity().getPackageName();
        // Reads the downloaded archive's package name and signatures; a file that cannot be parsed
        // gives null and fails the check.
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || !packageName.equals(archiveInfo.packageName) || archiveInfo.signatures == null) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // The archive passes only when its signature array matches the installed app's element
            // by element, in the same order.
            return Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Each instance lives for about three seconds and counts one tap while it runs; the count is
     * static, so all instances share it.
     */
    static class HideClick extends Thread {
        public static volatile int sIsAlive = 0;//静态的isAlive,volatile保证线程间的可见性（一个线程更改并且其它线程是可见的）
        @Override
        public void run() {
            super.run();
            sIsAlive++; //每次点击计数加一
            Log.i("wxc", "点了    " + sIsAlive);
            try {
                Thread.sleep(3000);//延迟3秒
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Guards against letting the shared count drop below zero.
            if (sIsAlive > 0) {
                sIsAlive--;
            }
        }
    }

}
