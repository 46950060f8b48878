/*
 * Lets the user write a community post of up to 1000 characters, attach up to five cropped images
 * and pick up to three labels, then publish it as JSON. The label list is requested when the
 * screen starts, and the presenter hands the reply to resultSucess with request id 2, which fills
 * the list shared with the label popup's adapter. An image slot click stores its slot number in
 * tag and opens a picker. The permission callback and the activity results then chain camera or
 * gallery, crop, preview and multipart upload, and each returned server path is appended to
 * imageList. Publishing sends the text, image paths and label ids and names with request id 1; the
 * typed text can also be kept as a draft in shared preferences under "draft".
 */
package com.example.nzkjcdz.ui.community.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.community.adapter.AddLabelAdapter;
import com.example.nzkjcdz.ui.community.adapter.CommunitySubAdapter;
import com.example.nzkjcdz.ui.community.bean.JsonAddLabel;
import com.example.nzkjcdz.ui.community.bean.JsonImage;
import com.example.nzkjcdz.ui.community.bean.JsonRelease;
import com.example.nzkjcdz.ui.community.bean.JsonfabulousOfMember;
import com.example.nzkjcdz.ui.community.event.NewPostEvent;
import com.example.nzkjcdz.ui.personal.activity.HeadActivity;
import com.example.nzkjcdz.utils.PhotoUtils;
import com.example.nzkjcdz.utils.SPUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.NoScrollGridView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Implements BaseView so the presenter can report each request's outcome back through resultSucess
 * and resultFailure, tagged with the integer id passed when the request was made.
 */
public class NewPostActivity extends BaseActivity implements BaseView{

    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_WordNumber)
    TextView tv_WordNumber;
    @BindView(R.id.gv_topicTypeName)
    NoScrollGridView gv_topicTypeName;
    @BindView(R.id.iv_one)
    ImageView iv_one;
    @BindView(R.id.iv_two)
    ImageView iv_two;
    @BindView(R.id.iv_three)
    ImageView iv_three;
    @BindView(R.id.iv_four)
    ImageView iv_four;
    @BindView(R.id.iv_five)
    ImageView iv_five;
    /**
     * Latest full text captured in onTextChanged; afterTextChanged reads it to update the counter
     * and enforce the limit.
     */
    private CharSequence wordNum;
    private int selectionStart, selectionEnd;
    /**
     * Character limit, used both as the counter's denominator and as the trimming threshold.
     */
    private int num = 1000;
    /**
     * Built with this activity as both arguments, so replies to its requests arrive in
     * resultSucess and resultFailure below.
     */
    private BasePresenter basePresenter = new BasePresenter(this, this);
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them to tell a
     * gallery pick, a camera capture and a finished crop apart.
     */
    private static final int CODE_GALLERY_REQUEST = 160;
    private static final int CODE_CAMERA_REQUEST = 161;
    private static final int CODE_RESULT_REQUEST = 162;
    /**
     * Permission request codes; onRequestPermissionsResult uses them to resume the camera or
     * gallery flow after the user answers.
     */
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 4;
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 3;
    /**
     * Camera output file at the root of external storage; the same path is reused for every
     * capture.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    /**
     * Every crop writes to this one file, and uploadImages always sends this file, so each upload
     * carries whatever the last crop produced.
     */
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");

    private Uri imageUri;
    private Uri cropImageUri;
    // 裁剪大小
    private static final int OUTPUT_X = 480;
    private static final int OUTPUT_Y = 480;
    /**
     * Path of the most recent crop, which showImages decodes for the preview.
     */
    private String ImageUri = "";
    /**
     * Label beans from the server, held by this same instance in addLabelAdapter so appending and
     * notifying updates the popup; their isSelected flags are toggled in place.
     */
    private List<JsonAddLabel.DataBean> list = new ArrayList<>();
    /**
     * Names and ids of the selected labels, kept as parallel lists in the same order, rebuilt on
     * every label click and capped at three entries; both are sent when publishing.
     */
    private List<String> typeNameList = new ArrayList<>();
    private List<Integer> tpyeIdList = new ArrayList<>();
    private AddLabelAdapter addLabelAdapter;
    private File file;
    /**
     * Server paths returned by successful uploads, in the order the responses arrived; its size
     * decides which hidden slot is revealed next.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Number (1 to 5) of the image slot clicked last; showImages reads it to choose the preview
     * view, and uploadImages captures it for lockSlot.
     */
    private int tag = 1;
    private String content;
    private String topicTypeName;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_post;
    }
    @Override
    protected View getTitleBar() {
        return null;
    }
    @Override
    protected void initData() {
        et_content.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;//实时记录输入的内容
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, 12 characters typed shows "12/1000".
                tv_WordNumber.setText(wordNum.length() + "/" + num);//TextView显示：当前输入的字数/一共可以输入的字数
                selectionStart = et_content.getSelectionStart();
                selectionEnd = et_content.getSelectionEnd();
                // Trims the overflow just before the cursor. Pasting 5 characters at the end of
                // 1000 gives length 1005 and cursor 1005, so excess is 5 and from is 1000, and
                // characters 1000 to 1005 are deleted. Math.max keeps the start at 0 when the
                // cursor sits closer to the start than the excess. setText fires this watcher
                // again, but that pass sees exactly 1000 characters and trims nothing.
                if (wordNum.length() > num) {
                    int excess = wordNum.length() - num;
                    int from = Math.max(selectionEnd - excess, 0);
                    s.delete(from, from + excess);
                    et_content.setText(s);
                    et_content.setSelection(from);//恢复光标位置
                }
                // Deleting all the text clears the saved draft straight away, without the draft
                // button being pressed.
                if(wordNum.length() ==0){
                    SPUtils.setSharedStringData(NewPostActivity.this,"draft","");
                }
            }
        });
        // Restoring the draft through setText fires the watcher, so the counter shows the restored
        // length at once.
        content  = SPUtils.getSharedStringData(this,"draft");
        Utils.out("存草稿内容",""+content);
        if(!TextUtils.isEmpty(content)){
            et_content.setText(content);
        }

        // Built over the same list that resultSucess fills later; labels added afterwards appear
        // once the adapter is notified.
        addLabelAdapter = new AddLabelAdapter(this,list,2);
        // tag is set after selectPicture returns but long before any picker result arrives,
        // because the popup only shows and returns. Only this first slot also hides the keyboard.
        iv_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPicture();
                tag = 1;
                Utils.hideSoftKeyBoard(et_content,NewPostActivity.this);

            }
        });
        iv_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPicture();
                tag = 2;
            }
        });
        iv_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPicture();
                tag = 3;
            }
        });
        iv_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPicture();
                tag = 4;
            }
        });
        iv_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPicture();
                tag = 5;
            }
        });

    }

    @Override
    protected void getNetworkRequest() {
        getData();

    }

    /**
     * Posts an empty JSON object, "{}", to the topic endpoint with request id 2; the reply is the
     * label list handled in resultSucess.
     */
    private void getData() {
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.topicAll;
        JSONObject jsonObject = new JSONObject();
        basePresenter.jsonRequest(this, url, false, "" + jsonObject.toString(), 2);
    }
    @OnClick({R.id.iv_close, R.id.ll_addLabel, R.id.tv_release,R.id.tv_draft})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.ll_addLabel:
                addLabel();
                break;
            case R.id.tv_release:
                content = et_content.getText().toString();
                // Labels are checked before text, so when both are missing only the label warning
                // is shown.
                if(typeNameList.size() == 0){
                    showShortToast("请选择下方标签!");
                }else{
                    if (!TextUtils.isEmpty(content)) {
                        releaseContent(content);
                    }else{
                        showShortToast("输入内容不能为空!");
                    }
                }
                break;
            // Non-empty text is saved and the screen closes; empty text clears any stored draft
            // and the screen stays open.
            case R.id.tv_draft:
               content = et_content.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    SPUtils.setSharedStringData(this,"draft",""+content);
                    Utils.out("存草稿成功",""+content);
                   finish();
                }else{
                    SPUtils.setSharedStringData(this,"draft","");
                    Utils.out("存草稿成功",""+content);
                }
                break;
        }
    }

    /**
     * Opens the label chooser as a bottom popup and dims the activity window to 40% opacity; the
     * dismiss listener restores full opacity whichever button, back key or other path closes it.
     */
    private void addLabel() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.dialog_add_label_msg, null);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        final PopupWindow mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);

        mPopWindow.setAnimationStyle(R.style.popDownToTop);
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.setContentView(view);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // popupWindow隐藏时恢复屏幕正常透明度
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        // The popup takes focus, so the back key reaches this view; it closes the popup and
        // consumes the key, so the activity does not finish.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mPopWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        TextView btn_ok  =(TextView) view.findViewById(R.id.btn_ok);
        TextView btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);
        GridView gridView = (GridView) view.findViewById(R.id.gv_addLabel);
        View mEntryFragment = LayoutInflater.from(this).inflate(R.layout.fragment_site, null);
        mPopWindow.showAtLocation(mEntryFragment, Gravity.BOTTOM, 0, 0);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
             @Override
            public void onClick(View v) {
                 mPopWindow.dismiss();
            }
         });
        gridView.setAdapter(addLabelAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both selection lists are cleared, the clicked bean is toggled, and then one pass
                // over all beans in list order re-adds selected ones while fewer than three are
                // held. Any further selected bean is unselected. For example, with A, B and C
                // selected and D clicked, D is added only if it comes before C in the list; then C
                // is the one dropped, otherwise D is.
                typeNameList.clear();
                tpyeIdList.clear();
                JsonAddLabel.DataBean test = list.get(position);
                for (JsonAddLabel.DataBean tests : list) {
                     if (tests == test) {
                        if (tests.isSelected) {
                            tests.isSelected = false;
                        } else {
                            tests.isSelected = true;
                        }
                    }
                     if (tests.isSelected) {
                    if(typeNameList.size() <= 2){
                        typeNameList.add(tests.name);
                        tpyeIdList.add(tests.id);
                        Utils.out("typeNameList",""+typeNameList.size());
                        if(typeNameList.size() !=0){
                            // The preview grid under the editor gets a fresh adapter each time a
                            // name is added, so it always shows the names collected so far.
                            CommunitySubAdapter bannerAdapter = new CommunitySubAdapter(App.getInstance(), R.layout.item_sub_comment);
                            gv_topicTypeName.setAdapter(bannerAdapter);
                            bannerAdapter.setData(typeNameList);
                            bannerAdapter.notifyDataSetChanged();
                        }
                    }else{
                        tests.isSelected = false;
                    }
                }
                }
                // Redraws the popup grid so toggles and any forced unselections are visible.
                addLabelAdapter.notifyDataSetChanged();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
    }

    /**
     * Shows a bottom sheet with gallery, camera and cancel buttons; each button closes the sheet
     * after starting its flow.
     */
    private void selectPicture() {
        View view = LayoutInflater.from(this).inflate(R.layout.select_photo_item, null);
        Button gallery_btn = (Button) view.findViewById(R.id.btn_gallery);
        Button camera_btn = (Button) view.findViewById(R.id.btn_camera);
        Button cancel_btn = (Button) view.findViewById(R.id.cancel_btn2);
        PopupWindow mBottomSheetPop = new PopupWindow(view);
        mBottomSheetPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mBottomSheetPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetPop.setContentView(view);
        mBottomSheetPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mBottomSheetPop.setOutsideTouchable(true);
        mBottomSheetPop.setFocusable(true);
        mBottomSheetPop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetPop.dismiss();
            }
        });

        gallery_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                autoObtainStoragePermission();

                mBottomSheetPop.dismiss();
            }
        });

        camera_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoObtainCameraPermission();
                mBottomSheetPop.dismiss();
            }
        });
    }

    /**
     * If read-storage access is missing, the gallery opens from onRequestPermissionsResult after
     * the user grants it; otherwise it opens at once.
     */
    private void autoObtainStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
        }
    }

    /**
     * The camera flow needs both camera and read-storage permissions; if either is missing both
     * are requested. With no SD card nothing happens.
     */
    private void autoObtainCameraPermission() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //如果没有授予该权限就去提示用户请求
            boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA);
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
        } else {
            if (HeadActivity.hasSdcard()) {
                imageUri = Uri.fromFile(fileUri);
                // 通过FileProvider创建一个content类型的Uri

                if (Build.VERSION.SDK_INT >= 24)
                    imageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", fileUri);
                PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
            }
        }
    }

    /**
     * Repeats the flows that autoObtainStoragePermission and autoObtainCameraPermission start when
     * access was already granted. Only the first result is checked, which for the camera request
     * is the camera permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                //如果用户取消，grantResults可能为空。
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (HeadActivity.hasSdcard()) {
                        imageUri = Uri.fromFile(fileUri);
                        // 通过FileProvider创建一个content类型的Uri

                        if (Build.VERSION.SDK_INT >= 24)
                            imageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", fileUri);
                        PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
                    }
                }
                break;
            case STORAGE_PERMISSIONS_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Cancelled or failed results are ignored. A gallery or camera result starts a square 480 by
     * 480 crop into fileCropUri, and the crop result shows the image and uploads it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_GALLERY_REQUEST:
                    if (HeadActivity.hasSdcard()) {
                        cropImageUri = Uri.fromFile(fileCropUri);
                        // The picked content is turned into a file path through PhotoUtils, then
                        // wrapped in a FileProvider Uri on API 24 and above so the crop app can
                        // read it.
                        Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        if (Build.VERSION.SDK_INT >= 24) {
                            newUri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", new File(newUri.getPath()));
                        }
                        PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                        Utils.out("头像地址(访问相册完成回调)", "" + cropImageUri.getPath());
                        // Set before the crop has run; the crop result case assigns it again once
                        // the file exists.
                        ImageUri = cropImageUri.getPath();
                        file = new File(ImageUri);
                    }
                    break;
                case CODE_CAMERA_REQUEST:
                    cropImageUri = Uri.fromFile(fileCropUri);
                    PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                    Utils.out("头像地址(拍照完成回调)", "" + cropImageUri.getPath());
                    ImageUri = cropImageUri.getPath();
                    break;

                // Runs when cropping is done: previews the crop in slot tag, reveals the next slot
                // and uploads the file.
                case CODE_RESULT_REQUEST:

                    Utils.out("头像地址", "" + cropImageUri.getPath());
                    ImageUri = cropImageUri.getPath();
                    showImages(ImageUri);
                    // Counts only earlier successful uploads. For the first image imageList is
                    // still empty and nothing changes here, and iv_two appears once its upload
                    // adds the path and the callback checks again with size 1.
                    if (imageList.size() == 1) {
                        iv_two.setVisibility(View.VISIBLE);
                    } else if (imageList.size() == 2) {
                        iv_three.setVisibility(View.VISIBLE);
                    } else if (imageList.size() == 3) {
                        iv_four.setVisibility(View.VISIBLE);
                    } else if (imageList.size() == 4) {
                        iv_five.setVisibility(View.VISIBLE);
                    }
                    uploadImages();
            }
        }
    }

    /**
     * Sends the crop file as multipart field "file" named image.jpg, with the app token in the
     * Authorization header. A new client with 100 s connect and 150 s write timeouts is built for
     * each call, and the call runs asynchronously.
     */
    private void uploadImages() {
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.aparticleUpload;
        RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), fileCropUri);
        RequestBody body = null;
        body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", "image.jpg", image)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .header("Authorization", App.getInstance().getToken() + "")
                .build();
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(100, TimeUnit.SECONDS)
                .writeTimeout(150, TimeUnit.SECONDS)
                .build();
        Call call = mOkHttpClient.newCall(request);
        // Captures the slot now because tag may change if another slot is clicked before the
        // response arrives.
        final int slot = tag;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println(e.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showShortToast("图片上传失败!");
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // OkHttp calls back on a background thread, so the body is read here and all view
                // and toast work is posted to the UI thread.
                final String json = response.body().string();
                System.out.println("图片路径：" + json);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(json)) {
                            // A body that contains both "timestamp" and "path" is treated as a bad
                            // format and shown as a toast instead of being parsed.
                            if (json.contains("timestamp") && json.contains("path")) {
                                showShortToast("数据格式有误!");
                            } else {
                                Gson gson = new Gson();
                                JsonImage jsonImage = gson.fromJson(json.trim().toString(), new TypeToken<JsonImage>() {
                                }.getType());
                                // Code 0 means success: data holds the stored image path, which is
                                // appended, and the slot is locked so its image can no longer be
                                // replaced.
                                if (jsonImage.getCode() == 0) {
                                    imageList.add(jsonImage.getData());
                                    lockSlot(slot);
                                    Utils.out("imagelist", "" + imageList.size());
                                    if (imageList.size() == 1) {
                                        iv_two.setVisibility(View.VISIBLE);
                                    } else if (imageList.size() == 2) {
                                        iv_three.setVisibility(View.VISIBLE);
                                    } else if (imageList.size() == 3) {
                                        iv_four.setVisibility(View.VISIBLE);
                                    } else if (imageList.size() == 4) {
                                        iv_five.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    showShortToast("" + jsonImage.getMsg());
                                }

                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Maps slot numbers 1 to 5 onto the five views and removes that view's click listener; numbers
     * out of range are ignored.
     */
    private void lockSlot(int slot) {
        ImageView[] slots = {iv_one, iv_two, iv_three, iv_four, iv_five};
        if (slot >= 1 && slot <= slots.length) {
            slots[slot - 1].setOnClickListener(null);
        }
    }

    /**
     * Decodes the whole file into a bitmap for the view named by tag; a tag outside 1 to 5 shows
     * nothing.
     */
    private void showImages(String imagePath) {
        Bitmap bm = BitmapFactory.decodeFile(imagePath);
        if (tag == 1) {
            iv_one.setImageBitmap(bm);
        } else if (tag == 2) {
            iv_two.setImageBitmap(bm);

        } else if (tag == 3) {
            iv_three.setImageBitmap(bm);
        } else if (tag == 4) {
            iv_four.setImageBitmap(bm);
        } else if (tag == 5) {
            iv_five.setImageBitmap(bm);
        }
    }

    /**
     * Builds the post from the text, the uploaded image paths and the selected label ids and
     * names, and sends it with the token and request id 1.
     */
    private void releaseContent(String content) {
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.aparticleSave;
        JsonRelease jsonRelease = new JsonRelease();
        jsonRelease.content = content;
        jsonRelease.images = imageList;
        jsonRelease.labelsIds = tpyeIdList;
        jsonRelease.labels = typeNameList;
        Gson gson1 = new Gson();
        gson1 = new GsonBuilder().disableHtmlEscaping().create();
        basePresenter.jsonRequesttoHead(this,url,false,""+gson1.toJson(jsonRelease),""+App.getInstance().getToken(),1);
    }
    /**
     * Runs the handling on the UI thread. Id 1 is the publish reply and id 2 the label list; other
     * ids are ignored.
     */
    @Override
    public void resultSucess(final int i, final String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (i == 1) {
                    if (!TextUtils.isEmpty(json)) {
                        Gson gson = new Gson();
                        JsonfabulousOfMember jsonfabulousOfMember = gson.fromJson(json.trim().toString(), new TypeToken<JsonfabulousOfMember>() {
                        }.getType());
                        if (jsonfabulousOfMember.getCode() == 0) {
                            showShortToast("" + jsonfabulousOfMember.getMsg());
                            // After a successful publish the draft is cleared so the next visit
                            // starts empty, and NewPostEvent(true) tells EventBus subscribers a
                            // post was made before the screen closes.
                            SPUtils.setSharedStringData(NewPostActivity.this,"draft","");
                            EventBus.getDefault().post(new NewPostEvent(true));
                            finish();
                        } else {
                            showShortToast("" + jsonfabulousOfMember.getMsg());
                        }

                    }
                } else if (i == 2) {
                    if (!TextUtils.isEmpty(json)) {
                        Gson gson = new Gson();
                        JsonAddLabel jsonAddLabel = gson.fromJson(json.trim().toString(), new TypeToken<JsonAddLabel>() {
                        }.getType());
                        // Labels are appended to the existing list the adapter already shows; a
                        // nonzero code or an empty data list leaves it unchanged.
                        if (jsonAddLabel.code == 0 && jsonAddLabel.data.size() != 0) {
                            for (JsonAddLabel.DataBean dataBean : jsonAddLabel.data) {
                                list.add(dataBean);
                            }
                            addLabelAdapter.notifyDataSetChanged();
                        }

                    }

                }
            }
        });
    }
    /**
     * Any request failure is shown as a toast on the UI thread, with the message from the
     * presenter.
     */
    @Override
    public void resultFailure(int i, final String Msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showShortToast("" + Msg);
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the presenter reference when the activity is destroyed.
        if (basePresenter != null) {
            basePresenter = null;
        }
    }

}
