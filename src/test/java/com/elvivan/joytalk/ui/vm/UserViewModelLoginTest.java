package com.elvivan.joytalk.ui.vm;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.elvivan.joytalk.base.type.DialogAction;
import com.elvivan.joytalk.util.AppAccountHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserViewModelLoginTest {

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    @Test
    public void mobileLoginReturnsTheUser() {
        String phone = "13800000001";
        UserViewModel vm = new UserViewModel();
        vm.sendSmsCode(1, phone);
        waitUntil("sms code", () -> backend().sentSmsCode(phone) != null);
        vm.loginByMobile(phone, backend().sentSmsCode(phone));
        waitUntil("login", () -> Boolean.TRUE.equals(vm.mMobileLoginLiveData.getValue()));

        assertTrue(AppAccountHelper.get().isLogin());
        assertNotNull(AppAccountHelper.get().getAccountInfo());
        assertEquals(phone, AppAccountHelper.get().getAccountInfo().getMobileNumber());
    }

    @Test
    public void wrongCodeDoesNotLogIn() {
        String phone = "13800000002";
        UserViewModel vm = new UserViewModel();
        vm.sendSmsCode(1, phone);
        waitUntil("sms code", () -> backend().sentSmsCode(phone) != null);
        String wrong = backend().sentSmsCode(phone).equals("000000") ? "111111" : "000000";
        String tokenBefore = AppAccountHelper.get().getToken();
        vm.loginByMobile(phone, wrong);
        waitUntil("answer", () -> vm.getDialogActionMutableLiveData().getValue() == DialogAction.DISMISS);
        assertNull(vm.mMobileLoginLiveData.getValue());
        assertEquals(tokenBefore, AppAccountHelper.get().getToken());
    }
}
