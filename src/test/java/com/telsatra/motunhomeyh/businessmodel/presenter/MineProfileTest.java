package com.telsatra.motunhomeyh.businessmodel.presenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.telsatra.motunhomeyh.Backend;
import com.telsatra.motunhomeyh.bean.DictListByTypeBean;
import com.telsatra.motunhomeyh.bean.UserBean;
import com.telsatra.motunhomeyh.businessmodel.contract.FeedBackContract;
import com.telsatra.motunhomeyh.businessmodel.contract.MyInfoContract;
import com.telsatra.motunhomeyh.businessmodel.contract.MyInfoEditContract;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** My profile (read, and updated with an uploaded avatar), the gender dictionary, feedback with pictures. */
@RunWith(RobolectricTestRunner.class)
public class MineProfileTest {
    private final Backend backend = new Backend();
    private final Map<String, Object> calls = new HashMap<>();
    private final Context ctx = RuntimeEnvironment.getApplication();

    @After
    public void stop() {
        backend.server.stop();
    }

    private static String picture(int colour) throws Exception {
        File f = File.createTempFile("pic", ".png");
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) colour});
        return f.getPath();
    }

    private MyInfoEditPresenter edit() {
        MyInfoEditPresenter p = new MyInfoEditPresenter(ctx);
        p.attachView(Backend.view(MyInfoEditContract.myInfoEditView.class, calls));
        return p;
    }

    @Test
    public void updatedProfileWithUploadedAvatarIsShown() throws Exception {
        String id = backend.login("13900000001", "");
        String local = picture(1);
        edit().onUploadImage(local);
        List<String> paths = Backend.next(calls, "onUploadImageSuccess");
        edit().onUpdateInfo("小王", "female", "1990-01-02", "喜欢足疗", paths.get(0));
        Backend.next(calls, "onSetSuccess");
        MyInfoPresenter info = new MyInfoPresenter(ctx);
        info.attachView(Backend.view(MyInfoContract.myInfoView.class, calls));
        info.onGetData(id);
        UserBean user = Backend.next(calls, "onSuccess");
        assertEquals("小王|female|1990-01-02|喜欢足疗|" + paths.get(0),
                String.join("|", user.getNickname(), user.getGender(), user.getBirthday(), user.getRemarks(), user.getAvatar()));
        assertArrayEquals(Files.readAllBytes(new File(local).toPath()), backend.server.files.get(paths.get(0)));
    }

    @Test
    public void genderDictionary() throws Exception {
        edit().onGetGender("gender");
        List<DictListByTypeBean> list = Backend.next(calls, "onGetDictListByTypeSuccess");
        assertEquals(2, list.size());
        assertEquals("男", list.get(0).getValue());
    }

    @Test
    public void feedbackIsKeptWithItsPictures() throws Exception {
        backend.login("13900000001", "");
        FeedBackPresenter p = new FeedBackPresenter(ctx);
        p.attachView(Backend.view(FeedBackContract.feedbackView.class, calls));
        p.onUploadImage(List.of(picture(1), picture(2)));
        List<String> paths = Backend.next(calls, "onUploadImageSuccess");
        p.onSubmit("13900000001", "技师很准时", paths);
        Backend.next(calls, "onSuccess");
        String kept = backend.server.mine.feedbacks.get(0).toString();
        assertEquals(2, paths.size());
        assertTrue(kept, kept.contains("技师很准时") && kept.contains(new Gson().toJson(paths)));
    }
}
