/*
 * Shows a swipeable pager of four bundled poster images and lets the user either share the poster
 * on screen through the system share chooser or save it as a JPEG on external storage. loadData
 * fills imageList before attaching the adapter, and the page listener keeps selectPos in step with
 * the visible page. Both actions read imageList.get(selectPos), so they always act on the most
 * recently selected page. Saving first checks storage permissions and asks for them through
 * RxPermissions only when the check reports some missing; sharing copies the resource into the
 * cache folder instead and needs no permission.
 */
package com.telsatra.motunhomeyh.businessmodel.mine.fanlizhongxin;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseActivity;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.utils.AppUtils;
import com.telsatra.motunhomeyh.utils.MyToast;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 邀请海报
 */
public class InvitePosterActivity extends BaseActivity {

    /**
     * Assigned by InvitePosterActivity_ViewBinding when the layout is bound and set back to null
     * by its unbind.
     */
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Drawable resource ids in page order, so a page position is also an index into this list for
     * the adapter and for both save and share.
     */
    private List<Integer> imageList = new ArrayList<>();
    /**
     * Index of the page last reported by onPageSelected; its default of 0 matches
     * setCurrentItem(0) for the first page.
     */
    private int selectPos;


    @Override
    protected void initViews() {
        initTitle(true, true, "邀请海报");
    }

    @Override
    protected void loadData() {
        // The ids are added before setAdapter so the adapter's first getCount already sees all
        // four pages.
        imageList.add(R.mipmap.invite_poster_1);
        imageList.add(R.mipmap.invite_poster_2);
        imageList.add(R.mipmap.invite_poster_3);
        imageList.add(R.mipmap.invite_poster_4);
        viewPager.setAdapter(new PicturePagerAdapter());
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The only place selectPos changes; swiping to the third page sets it to 2, so a
                // later save decodes invite_poster_3.
                selectPos=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Both share rows go to the same setShareData, while only the save row passes through the
     * permission check first.
     */
    @OnClick({R.id.rl_share_haoyou, R.id.rl_save_image, R.id.rl_share_haibao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_share_haoyou:
                setShareData();
                break;
            case R.id.rl_save_image:
                getPermission();
                break;
            case R.id.rl_share_haibao:
                setShareData();
                break;
            default:
                break;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_invite_poster;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    /**
     * Creates one full-size ImageView per page when the pager asks for it and removes it when the
     * page is discarded. The ImageView itself is returned as the page key, which is why
     * isViewFromObject compares by identity.
     */
    private class PicturePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setImageResource(imageList.get(position));
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }
    }


    private void getPermission() {

        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // An empty result means every listed permission is already granted, so the poster can be
        // saved without a prompt.
        List<String> missingPermissions = AppUtils.judgeHasPermissions(this, permissions);
        if (missingPermissions.size() == 0) {
            // Decodes the selected poster resource into a Bitmap for saveImageToGallery to
            // compress.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imageList.get(selectPos));
            saveImageToGallery(mContext,bitmap);
        } else {
            RxPermissions rxPermissions = new RxPermissions(this);
            // RxPermissions emits true only when every requested permission is granted; the save
            // then runs inside the subscriber.
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imageList.get(selectPos));
                            saveImageToGallery(mContext,bitmap);
                        } else {
                            // On denial nothing is written and only the toast is shown.
                            MyToast.s("请打开存储权限");
                            return;
                        }
                    });
        }
    }



    /**
     * Shares the poster on the current page through the share sheet: the picture is copied into
     * the cache folder and handed over as a FileProvider content URI.
     */
    private void setShareData() {
        // Without this guard imageList.get(selectPos) below would throw on an empty list.
        if (imageList == null || imageList.size() == 0)
            return;
        // The cache file name depends only on the page index, so sharing page 1 twice rewrites the
        // same invite_poster_1.png.
        File poster = new File(getCacheDir(), "invite_poster_" + selectPos + ".png");
        // openRawResource streams the resource's packaged bytes unchanged, so this is a byte copy
        // rather than a re-encoded bitmap; try-with-resources closes both streams.
        try (InputStream in = getResources().openRawResource(imageList.get(selectPos));
             FileOutputStream out = new FileOutputStream(poster)) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read returns -1 at end of stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // If the copy fails, no share intent is started.
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        // getUriForFile needs a FileProvider registered under the authority packageName +
        // ".fileprovider" whose paths include the cache folder; otherwise it throws
        // IllegalArgumentException.
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", poster));
        // Lets the app chosen in the chooser read the content URI it receives.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, getString(R.string.poster_share_poster)));
    }



    /**
     * Writes the bitmap as a quality-100 JPEG into a "motwon" folder under the external storage
     * root, then asks the media scanner to index it. Returns compress's result, or false on an
     * IOException.
     */
    private boolean saveImageToGallery(Context context, Bitmap bmp) {
// 首先保存图片
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "motwon";
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            // mkdir creates only this last folder level and its result is not checked.
            appDir.mkdir();
        }
        // Naming by currentTimeMillis keeps successive saves from overwriting each other unless
        // two happen in the same millisecond.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // compress reports whether encoding to the stream succeeded; the scan broadcast below
            // is sent either way.
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
// 最后通知图库更新
            Uri uri = Uri.fromFile(file);
            // Broadcasting ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to index the new
            // file so it shows up in gallery apps.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (isSuccess) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

}
