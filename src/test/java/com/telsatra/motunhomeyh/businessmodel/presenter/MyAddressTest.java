/*
 * Exercises the address book for a logged-in user. save() adds or edits through a fresh
 * AddAddressPresenter, addresses() reloads the list through the shared list presenter, and both
 * report to one calls map. The add view and the list view both answer on onSuccess, so every step
 * is awaited before the next request goes out.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.telsatra.motunhomeyh.Backend;
import com.telsatra.motunhomeyh.bean.AddressBean;
import com.telsatra.motunhomeyh.businessmodel.contract.AddAddressContract;
import com.telsatra.motunhomeyh.businessmodel.contract.AddressListContract;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The address book: an edit, and a delete of a gone address (the rest: AddressScreenTest). */
@RunWith(RobolectricTestRunner.class)
public class MyAddressTest {
    private final Backend backend = new Backend();
    private final Map<String, Object> calls = new HashMap<>();
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final AddressListPresenter list = new AddressListPresenter(ctx);

    @Before
    public void login() throws Exception {
        backend.login("13900000001", "");
        list.attachView(Backend.view(AddressListContract.addressListView.class, calls));
    }

    @After
    public void stop() {
        backend.server.stop();
    }

    /**
     * An empty id adds a new address, and an existing id edits that address in place.
     */
    private void save(String id, String detail, boolean isDefault) throws Exception {
        AddAddressPresenter p = new AddAddressPresenter(ctx);
        p.attachView(Backend.view(AddAddressContract.addAddressView.class, calls));
        p.onAddAddress("广东省广州市天河区", isDefault, detail, "113.324520,23.099994", id, "13900000001", "王先生");
        Backend.next(calls, "onSuccess");
    }

    private List<AddressBean> addresses() throws Exception {
        list.onGetData();
        return Backend.next(calls, "onSuccess");
    }

    @Test
    public void addedAddressCanBeEdited() throws Exception {
        save("", "体育西路1号", false);
        save(addresses().get(0).getId(), "体育西路2号", false);
        List<AddressBean> all = addresses();
        assertEquals(1, all.size());
        // The edit must replace the detail rather than add a second entry, so the area plus the
        // detail must read as the first save's area followed by the new detail.
        assertEquals("广东省广州市天河区体育西路2号", all.get(0).getArea() + all.get(0).getDetail());
    }

    @Test
    public void deletingAnAddressTwiceFails() throws Exception {
        save("", "体育西路1号", false);
        String id = addresses().get(0).getId();
        list.onDelAddress(id);
        Backend.next(calls, "onDelSuccess");
        list.onDelAddress(id);
        // The first delete succeeds. The second, on an id that is already gone, reaches onFail
        // with code 1.
        assertEquals(Integer.valueOf(1), Backend.next(calls, "onFail"));
    }
}
