/*
 * Feedback screen where the user enters a contact and a message, attaches up to three images from
 * the gallery or the camera, and submits them through FeedBackPresenter. listImg backs the
 * three-column image grid. It holds the picked file paths plus one "add" placeholder, kept at the
 * end while fewer than three images are attached. Tapping the placeholder offers gallery or
 * camera, and tapping an image opens the pager. Submitting uploads any images first, then sends
 * the form once the presenter calls onUploadImageSuccess; onSuccess or onFail then closes the
 * loading dialog.
 */
package com.telsatra.motunhomeyh.businessmodel.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.adapter.FeedBackImageAdapter;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.businessmodel.contract.FeedBackContract;
import com.telsatra.motunhomeyh.businessmodel.presenter.FeedBackPresenter;
import com.telsatra.motunhomeyh.config.Constants;
import com.telsatra.motunhomeyh.dialog.TakePhotoDialog;
import com.telsatra.motunhomeyh.img_browse.ImagePagerActivity;
import com.telsatra.motunhomeyh.popupwindow.PermissionDialog;
import com.telsatra.motunhomeyh.utils.AppUtils;
import com.telsatra.motunhomeyh.utils.CheckUtils;
import com.telsatra.motunhomeyh.utils.CommonUtils;
import com.telsatra.motunhomeyh.utils.GlideEngine;
import com.telsatra.motunhomeyh.utils.ImageIntentUtils;
import com.telsatra.motunhomeyh.utils.MyToast;
import com.telsatra.motunhomeyh.utils.SettingIntentUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zyao89.view.zloading.ZLoadingDialog;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: FeedBackActivity
 * @Description: 意见反馈
 */
public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackContract.feedbackView {
	@BindView(R.id.recyclerview)
	RecyclerView recyclerView;
	@BindView(R.id.contract_et)
	EditText contractEt;
	@BindView(R.id.content_tv)
	EditText contentEt;
	@BindView(R.id.image)
	ImageView imageBtn;
	@BindView(R.id.sub_btn)
	Button subBtn;
	FeedBackImageAdapter feedBackImageAdapter;
	/**
	 * The gallery picker's result arrives in onActivityResult under this code; the camera uses
	 * IMG_TAKE_PHOTO.
	 */
	int REQUEST_CODE_CHOOSE = 1;
	/**
	 * Grid data made of image paths followed by the "add" placeholder; the adapter reads this same
	 * list, so each change is followed by notifyDataSetChanged.
	 */
	List<String> listImg = new ArrayList<>();
	/**
	 * Path returned by ImageIntentUtils.takePicture when the camera is launched, read back in
	 * onActivityResult when IMG_TAKE_PHOTO returns.
	 */
	private String takeImg;
	private PermissionDialog permissionDialog;
	/**
	 * Loading dialog created on submit and dismissed in onSuccess or onFail.
	 */
	ZLoadingDialog dialog;

	@Override
	protected int attachLayoutRes() {
		return R.layout.activity_feed_back;
	}

	@Override
	protected void initViews() {
		initTitle(true, true, mContext.getResources().getString(R.string.mine_feedback_text01));
		// Start with only the placeholder so the grid shows a single add tile.
		listImg.add("add");
		recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
		feedBackImageAdapter = new FeedBackImageAdapter(listImg, mContext);
		recyclerView.setAdapter(feedBackImageAdapter);
		feedBackImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				switch (view.getId()) {
					case R.id.delete_img:
						// A grid of three entries may be three images with no placeholder;
						// deleting one then re-adds "add" at the end so another image can be
						// chosen, e.g. [a, b, c] minus b gives [a, c, add].
						if (listImg.size() == 3) {
							boolean hasAddFlag = false;
							for (String str : listImg) {
								if (str.equals("add")) {
									hasAddFlag = true;
								}
							}
							if (!hasAddFlag) {
								listImg.remove(position);
								listImg.add("add");
							} else {
								listImg.remove(position);
							}
						} else {
							// Below three entries the placeholder is already present, so only the
							// tapped item is removed, e.g. [a, add] becomes [add].
							listImg.remove(position);
						}
						adapter.notifyDataSetChanged();
						break;
				}
			}
		});

		feedBackImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				if (listImg.get(position).equals("add")) {
					chooseAlbumCameraImg();
				} else {
					// Because "add" always sits after the images, the tapped position equals that
					// image's index in this filtered list, so it is passed as image_index
					// unchanged.
					List<String> imgList = new ArrayList<>();
					for (int i = 0; i < listImg.size(); i++) {
						if (!listImg.get(i).equals("add")) {
							imgList.add(listImg.get(i));
						}
					}
					Intent intent = new Intent(FeedBackActivity.this.mContext, ImagePagerActivity.class);
					intent.putExtra("image_urls", (Serializable) imgList);
					intent.putExtra("image_index", position);
					startActivity(intent);
				}
			}
		});
	}

	@Override
	protected FeedBackPresenter onCreatePresenter() {
		return new FeedBackPresenter(mContext);
	}

	@Override
	protected void loadData() {

	}

	//图片选择相机
	private void chooseAlbumCameraImg() {
		TakePhotoDialog dialog = new TakePhotoDialog();
		dialog.show(getFragmentManager(), "takePhotoDialog");
		// The listener is attached right after show(); gallery goes to chooseImg, camera to
		// takePhoto, and cancel does nothing.
		dialog.setOnClickChooseListener(new TakePhotoDialog.OnClickChooseListener() {
			@Override
			public void onChooseImg() {
				chooseImg();
			}

			@Override
			public void onTakePhoto() {
				takePhoto();

			}

			@Override
			public void onCancel() {

			}
		});
	}

	//图片选择
	private void chooseImg() {
		// judgeHasPermissions returns the permissions not yet granted, so an empty list means the
		// picker can open at once.
		List<String> judgeList = AppUtils.judgeHasPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
		if (judgeList.isEmpty()) {
			pickImage();
		} else {
			// The explanation dialog stays up while the system request is pending and is dismissed
			// in the callback whatever the answer; on denial a toast is shown and
			// SettingIntentUtils.getAppSettingIntent is called.
			PermissionDialog permissionDialog = new PermissionDialog(this);
			permissionDialog.setPermissionTips("申请获取存储权限");
			permissionDialog.setPermissionContent("摩豚需要获取存储权限，以便您使用上传图片或视频等功能");
			permissionDialog.show();
			RxPermissions rxPermission = new RxPermissions(this);
			rxPermission
					.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
					.subscribe(new Consumer<Boolean>() {
						@Override
						public void accept(Boolean aBoolean) {
							if (permissionDialog != null) {
								permissionDialog.dismiss();
							}
							if (aBoolean) {
								pickImage();
							} else {
								MyToast.s("请打开存储权限");
								SettingIntentUtils.getAppSettingIntent(FeedBackActivity.this);
							}
						}
					});
		}
	}

	//拍照
	private void takePhoto() {
		// Same flow as chooseImg but for the camera, using the permissionDialog field; the
		// launched capture's path is stored in takeImg for onActivityResult.
		List<String> judgeList = AppUtils.judgeHasPermissions(this, new String[]{Manifest.permission.CAMERA});
		if (judgeList.isEmpty()) {
			//有权限
			takeImg = ImageIntentUtils.takePicture(this, Constants.RequestCode.IMG_TAKE_PHOTO);
		} else {
			//无权限
			permissionDialog = new PermissionDialog(this);
			permissionDialog.setPermissionTips("申请获取相机权限");
			permissionDialog.setPermissionContent("摩豚需要获取相机权限，以便您使用图片或视频上传、拍照或拍摄视频等功能");
			permissionDialog.show();
			RxPermissions rxPermission = new RxPermissions(this);
			rxPermission
					.request(Manifest.permission.CAMERA)
					.subscribe(new Consumer<Boolean>() {
						@Override
						public void accept(Boolean aBoolean) {
							if (permissionDialog != null) {
								permissionDialog.dismiss();
							}
							if (aBoolean) {
								takeImg = ImageIntentUtils.takePicture(FeedBackActivity.this, Constants.RequestCode.IMG_TAKE_PHOTO);
							} else {
								MyToast.s("请打开相机权限");
								SettingIntentUtils.getAppSettingIntent(FeedBackActivity.this);

							}
						}
					});
		}
	}

	void pickImage() {
		// Slots left for the picker: the list holds the images plus the placeholder, so 4 - size
		// is three minus the images, e.g. [add] allows 3 and [a, add] allows 2.
		int num = 4 - listImg.size();
		Matisse.from(FeedBackActivity.this)
				.choose(MimeType.ofImage(), false)
				.countable(true)
				.maxSelectable(num)
				.capture(false)
				.captureStrategy(new CaptureStrategy(false, getFileProviderName(FeedBackActivity.this)))
				.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
				.thumbnailScale(0.85f)
				.imageEngine(new GlideEngine())
				.forResult(REQUEST_CODE_CHOOSE);
	}

	private String getFileProviderName(Context context) {
		return context.getPackageName() + ".fileprovider";
	}

	@OnClick({R.id.image, R.id.sub_btn})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.sub_btn:
				String contract = contractEt.getText().toString();
				String content = contentEt.getText().toString();
				// Both fields must pass CheckUtils.checkStringNoNull; the first failing check
				// shows its message and stops the submit.
				if (!CheckUtils.checkStringNoNull(contract)) {
					MyToast.s(mContext.getResources().getString(R.string.mine_address_text30));
					return;
				}
				if (!CheckUtils.checkStringNoNull(content)) {
					MyToast.s(mContext.getResources().getString(R.string.mine_address_text31));
					return;
				}
				// Strip the placeholder so only real image paths are submitted.
				List<String> submitList = new ArrayList<>();
				for (String str : listImg) {
					if (!str.equals("add")) {
						submitList.add(str);
					}
				}
				dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.login_text10));
				// With images, upload them first and let onUploadImageSuccess send the form;
				// without any, submit right away with an empty image list.
				if (submitList.size() > 0) {
					mPresenter.onUploadImage(submitList);
				} else {
					List<String> newImgList = new ArrayList<>();
					mPresenter.onSubmit(contract, content, newImgList);
				}

				break;
		}
	}

	//图片选择及拍照回调
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Gallery result: drop the placeholder, append the chosen paths, and re-add "add" only if
		// fewer than three images remain, e.g. [a, add] plus picks b and c gives [a, b, c].
		if ((requestCode == REQUEST_CODE_CHOOSE) && (resultCode == RESULT_OK)) {
			List<String> chooseImg = Matisse.obtainPathResult(data);
			// The list holds at most one placeholder, so removing by index inside this loop takes
			// it out without skipping another one.
			for (int i = 0; i < listImg.size(); i++) {
				if (listImg.get(i).equals("add")) {
					listImg.remove(i);
				}
			}
			listImg.addAll(chooseImg);
			if (listImg.size() < 3) {
				listImg.add("add");
			}
			feedBackImageAdapter.notifyDataSetChanged();
		} else if ((requestCode == Constants.RequestCode.IMG_TAKE_PHOTO) && (resultCode == RESULT_OK)) {
			// Nothing is added if no capture path was recorded; otherwise the photo replaces the
			// placeholder, and "add" returns if fewer than three images remain.
			if (TextUtils.isEmpty(takeImg)) {
				return;
			}
			for (int i = 0; i < listImg.size(); i++) {
				if (listImg.get(i).equals("add")) {
					listImg.remove(i);
				}
			}
			listImg.add(takeImg);
			if (listImg.size() < 3) {
				listImg.add("add");
			}
			feedBackImageAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Second step of submit: the form is re-read from the fields and sent together with the list
	 * the presenter returned after uploading.
	 */
	@Override
	public void onUploadImageSuccess(List<String> list) {
		String contract = contractEt.getText().toString();
		String content = contentEt.getText().toString();
		mPresenter.onSubmit(contract, content, list);
	}

	/**
	 * Closes the loading dialog, shows the success message and finishes the screen.
	 */
	@Override
	public void onSuccess() {
		if (dialog!=null){
			dialog.dismiss();
		}
		MyToast.s(mContext.getResources().getString(R.string.mine_address_text25));
		finish();
	}

	/**
	 * Failure only closes the loading dialog, leaving the form and images in place for another
	 * try.
	 */
	@Override
	public void onFail(int code) {
		if (dialog!=null){
			dialog.dismiss();
		}
	}
}
