/*
 * Shows a titled web page in a WebView and answers the page's file-upload requests with a photo
 * from the camera or the gallery. The title and url arrive as intent extras. MyWebChromeClient
 * calls back into this activity through one of two callback methods, which store the pending value
 * callback and show a sheet with camera, album and cancel choices. Each choice checks or requests
 * runtime permissions before launching the camera or the picker. onActivityResult then hands the
 * chosen Uri to whichever callback is pending and clears it.
 */
package com.telsatra.motunhomeyh.businessmodel.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.interfaze.OpenFileChooserCallBack;
import com.telsatra.motunhomeyh.interfaze.PromptButtonListener;
import com.telsatra.motunhomeyh.popupwindow.PermissionDialog;
import com.telsatra.motunhomeyh.utils.AlexStatusBarUtils;
import com.telsatra.motunhomeyh.utils.AppUtils;
import com.telsatra.motunhomeyh.utils.CommonUtils;
import com.telsatra.motunhomeyh.utils.FileUtil;
import com.telsatra.motunhomeyh.utils.MyToast;
import com.telsatra.motunhomeyh.utils.MyWebChromeClient;
import com.telsatra.motunhomeyh.utils.SettingIntentUtils;
import com.telsatra.motunhomeyh.view.PromptButton;
import com.telsatra.motunhomeyh.view.PromptDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;

public class WebViewActivity extends AppCompatActivity implements OpenFileChooserCallBack {

    ImageView backImg;
    TextView titleTv;


    /**
     * Pending single-Uri callback from the older chooser path; it is set in
     * openFileChooserCallBack and nulled once it has been answered.
     */
    private ValueCallback<Uri> mUploadMessage;
    private WebView webView;
    private String url;
    private PermissionDialog permissionDialog;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Called right after setContentView so the status bar change applies to the inflated
        // layout.
        AlexStatusBarUtils.setTransparentStatusBar(this, null);

        String title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");

        webView = findViewById(R.id.webView);
        backImg = findViewById(R.id.back_img);
        titleTv = findViewById(R.id.title_tv);

        titleTv.setText(title);

        initWebView();
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void initWebView() {
        WebSettings webSettings = webView.getSettings();

        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        //以下三句话代表手机页面不能缩放
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setTextZoom(100);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDisplayZoomControls(false);//隐藏webview缩放按钮
        webSettings.setDomStorageEnabled(true);//支持localStroage 即h5标签
        //下面两行的意思是，无论页面的缩放比例为多少，都按照100%显示内容
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // The chrome client gets this activity as its OpenFileChooserCallBack, which is how the
        // page's upload requests reach the two callback methods below.
        webView.setWebChromeClient(new MyWebChromeClient(this));
        webView.loadUrl(url);
    }

    /**
     * 设置WebView默认缩放大小
     */
    private void setWebViewInitialScale() {
        // The thresholds are tested from widest down and the first match wins. A 600-pixel display
        // fails the 650 test and passes the 520 test, so it gets 300.
        int screenWidth = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        if (screenWidth > 650) {
            webView.setInitialScale(320);
        } else if (screenWidth > 520) {
            webView.setInitialScale(300);
        } else if (screenWidth > 450) {
            webView.setInitialScale(280);
        } else if (screenWidth > 300) {
            webView.setInitialScale(260);
        } else {
            webView.setInitialScale(240);
        }
    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMessage, String acceptType) {
        Log.e("kestrel", "openFileChooserCallBack");
        // Kept until onActivityResult answers it with the picked or captured Uri.
        mUploadMessage = uploadMessage;
        showOptions();
    }

    @Override
    public void openFileChooser5CallBack(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        Log.e("kestrel", "openFileChooser5CallBack");
        // Kept so that onActivityResult, cancelOperation or a refused permission can answer it
        // later.
        this.filePathCallback = filePathCallback;
        showOptions();
    }

    /**
     * 以下是选取图片
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 0x1111 << 0;
    /**
     * 0x1111 shifted by 0 and by 1 gives 4369 and 8738, two distinct codes that onActivityResult
     * tells apart from other requests.
     */
    private static final int REQUEST_CODE_TAKE_CAMERA = 0x1111 << 1;
    private File tempFile;
    /**
     * The camera writes to this Uri, and it is used as the result when the camera returns no data.
     */
    private Uri photoUri;
    private Intent mSourceIntent;
    private ValueCallback<Uri[]> filePathCallback;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE_PICK_IMAGE == requestCode || REQUEST_CODE_TAKE_CAMERA == requestCode) {

            // Nothing is pending, for example when cancelOperation has already answered the array
            // callback, so the result is ignored.
            if (mUploadMessage == null && filePathCallback == null) {
                return;
            }

            // A cancelled picker or camera still answers each pending callback with null, so the
            // page's request is closed and not left open.
            if (RESULT_CANCELED == resultCode) {
                if (null != mUploadMessage) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
                return;
            }

            if (RESULT_OK == resultCode) {


                // A gallery pick carries its Uri in data; a null intent gives a null result here.
                Uri result = data == null || resultCode != RESULT_OK ? null
                        : data.getData();


                // 拍照时返回的data为空，使用拍照前生成的地址
                if (null == result && null != photoUri) {
                    result = photoUri;
                }
                // With a null result this passes a one-element array holding null to the array
                // callback, not null itself.
                Uri[] results = new Uri[]{result};

                if (null != mUploadMessage) {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(results);
                    mUploadMessage = null;
                    filePathCallback = null;
                }


            }
        }

    }

    private PromptDialog promptDialog;
    /**
     * These ids are what the listener's switch compares against each PromptButton's id.
     */
    private final int CAMERA_ID = 0x0001;
    private final int ALBUM_ID = 0x0002;
    private final int CANCEL_ID = 0x0003;

    /**
     * The dialog is created once and reused, but new buttons and a new listener are built on every
     * call.
     */
    public void showOptions() {
        if (promptDialog == null) {
            promptDialog = new PromptDialog(this);
        }

        PromptButtonListener listener = new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                switch (button.getId()) {
                    case CAMERA_ID:
                        cameraPermissionCheck();
                        break;
                    case ALBUM_ID:
                        photoPermissionCheck();
                        break;
                    case CANCEL_ID:
                        cancelOperation();
                        break;
                }

            }
        };


        PromptButton cancelBT = new PromptButton(CANCEL_ID, "取消", listener);
        cancelBT.setTextColor(Color.parseColor("#999999"));

        // 依次添加选项
        promptDialog.showAlertSheet("", true,
                cancelBT,

                new PromptButton(CAMERA_ID, "拍照", listener),
                new PromptButton(ALBUM_ID, "从相册选择", listener));
    }

    /**
     * Picks from the shared image collection through a chooser; the Uri comes back in data under
     * REQUEST_CODE_PICK_IMAGE.
     */
    private void gotoPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        intent = Intent.createChooser(intent, "请选择图片");

        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    private void gotoCamera() {
        //调用手机拍照功能
        String timeStamp = CommonUtils.getPhotoFileName() + ".jpg";
        // The file is created before capture so that its Uri can be handed to the camera as the
        // output target.
        tempFile = FileUtil.createFile(FileUtil.PATH.ETC_PHOTO, timeStamp);

        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Only on API 24 and above is a FileProvider content Uri used, with write permission
        // granted to the camera; the authority string has to match the provider declared in the
        // manifest. On API 23 and below a plain file Uri is passed.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            pictureIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            photoUri = FileProvider.getUriForFile(this, "com.telsatra.motunhomeyh.fileprovider", tempFile);
            pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        } else {
            photoUri = Uri.fromFile(tempFile);
            pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        }

        pictureIntent = Intent.createChooser(pictureIntent, "拍照");

        startActivityForResult(pictureIntent, REQUEST_CODE_TAKE_CAMERA);
    }

    /**
     * Only the array callback is answered here; mUploadMessage is left as it is.
     */
    private void cancelOperation() {
        if (null != filePathCallback) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }

    }

    @Override
    public void onBackPressed() {
        // Back while the sheet is showing closes the page's pending request with null and
        // dismisses the sheet instead of leaving the activity.
        if (promptDialog != null && promptDialog.isShowing()) {
            cancelOperation();
            promptDialog.dismiss();
        } else
            super.onBackPressed();
    }

    private void cameraPermissionCheck() {
        // 第 1 步: 检查是否有相应的权限
        if (AppUtils.judgeHasPermissions(this,
                new String[]{
                        Manifest.permission.CAMERA}).isEmpty()) {
            gotoCamera();
        } else {
            // The explanation dialog stays up while the system prompt is shown and is dismissed in
            // the result callback.
            permissionDialog = new PermissionDialog(this);
            permissionDialog.setPermissionTips("申请获取相机权限");
            permissionDialog.setPermissionContent("小橙需要获取相机权限，以便您使用图片或视频上传、拍照或拍摄视频等功能");
            permissionDialog.show();
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions
                    .request(Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (permissionDialog != null) {
                                permissionDialog.dismiss();
                            }
                            // A refusal closes the pending array request with null, shows a toast
                            // and opens the app's settings so the user can grant the permission
                            // there.
                            if (granted) {
                                gotoCamera();
                            } else {
                                cancelOperation();
                                MyToast.s("请打开相机权限");
                                SettingIntentUtils.getAppSettingIntent(WebViewActivity.this);
                            }
                        }
                    });

        }
    }

    private void photoPermissionCheck() {
        // 第 1 步: 检查是否有相应的权限
        if (AppUtils.judgeHasPermissions(this,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}).isEmpty()) {
            gotoPhoto();
        } else {
            permissionDialog = new PermissionDialog(this);
            permissionDialog.setPermissionTips("申请获取存储权限");
            permissionDialog.setPermissionContent("小橙需要获取存储权限，以便您使用图片或视频上传等功能");
            permissionDialog.show();
            RxPermissions rxPermissions = new RxPermissions(this);
            // RxPermissions emits a single true only when both storage permissions are granted; if
            // either one is refused, the refusal branch runs.
            rxPermissions
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (permissionDialog != null) {
                                permissionDialog.dismiss();
                            }
                            if (granted) {
                                gotoPhoto();
                            } else {
                                cancelOperation();
                                MyToast.s("请打开存储权限");
                                SettingIntentUtils.getAppSettingIntent(WebViewActivity.this);
                            }
                        }
                    });

        }
    }
}
