package com.telsatra.motunhomeyh.businessmodel.screen;

import static com.telsatra.motunhomeyh.businessmodel.screen.Screens.awaitTexts;
import static com.telsatra.motunhomeyh.Ui.tap;
import static com.telsatra.motunhomeyh.businessmodel.screen.Screens.close;
import static com.telsatra.motunhomeyh.businessmodel.screen.Screens.open;
import static com.telsatra.motunhomeyh.businessmodel.screen.Screens.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.telsatra.motunhomeyh.Backend;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.businessmodel.home.TechnicianDetails3Activity;
import com.telsatra.motunhomeyh.businessmodel.home.TechnicianDetailsProjectFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;

/** A technician's profile, following and unfollowing. */
@RunWith(RobolectricTestRunner.class)
public class TechnicianDetailsScreenTest {
    private final Backend backend = new Backend();

    @After
    public void stop() {
        close(backend);
    }

    @Test
    public void profileAndFollow() throws Exception {
        String uid = backend.login("13912345678", "");
        BaseApplication.mSharedPrefConfigUtil.putBoolean("LOGINFLAG", true).commit();
        TechnicianDetails3Activity tech = open(TechnicianDetails3Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), TechnicianDetails3Activity.class).putExtra("id", "2001"));
        TextView fans = tech.findViewById(R.id.guanzhu_num_tv);
        Backend.await(() -> fans.getText().toString().equals("128"));
        assertEquals("李娜", ((TextView) tech.findViewById(R.id.nike_tv)).getText().toString());
        assertEquals("高级理疗师", ((TextView) tech.findViewById(R.id.technician_title_tv)).getText().toString());
        assertEquals("356单", ((TextView) tech.findViewById(R.id.number_tv)).getText().toString());
        awaitTexts(fragment(tech, TechnicianDetailsProjectFragment.class).getView().findViewById(R.id.recyclerview), R.id.name_tv,
                "足底反射理疗", "中式全身推拿", "精油SPA", "火罐祛湿");

        tap(tech.findViewById(R.id.love_lv));
        Backend.await(() -> fans.getText().toString().equals("129"));
        assertTrue(backend.server.catalog.favorMechanics.get(uid).contains("2001"));
        tap(tech.findViewById(R.id.love_lv));
        Backend.await(() -> fans.getText().toString().equals("128"));
        assertEquals(Set.of(), backend.server.catalog.favorMechanics.get(uid));
    }
}
