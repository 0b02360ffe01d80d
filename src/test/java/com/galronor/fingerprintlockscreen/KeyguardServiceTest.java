/*
 * Drives KeyguardService through a ServiceController and real broadcasts. It checks its receivers
 * and the system keyguard state set by the lock setting and by start commands. It also checks when
 * a screen off starts PreviewActivity, how call states set isCalling, and whether boot starts the
 * service. Each broadcast is followed by draining the main looper, and the keyguard lock is read
 * by reflection from a private field.
 */
package com.galronor.fingerprintlockscreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class KeyguardServiceTest {
    Application app;
    ServiceController<KeyguardService> controller;
    KeyguardService service;

    @Before
    public void setUp() {
        // Clears statics first, so AppSettings.getInstance gives a settings object for this test's
        // application.
        AppStatics.reset();
        app = RuntimeEnvironment.getApplication();
    }

    private void create() {
        controller = Robolectric.buildService(KeyguardService.class).create();
        service = controller.get();
    }

    private boolean systemKeyguardOn() {
        KeyguardManager.KeyguardLock lock = ReflectionHelpers.getField(service, "keyguardLock");
        // Robolectric's keyguard lock shadow records disable and reenable calls, which isEnabled
        // reports.
        return shadowOf(lock).isEnabled();
    }

    private void send(String action) {
        app.sendBroadcast(new Intent(action));
        // Delivery waits on the paused main looper; idle runs the receivers before the test checks
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void command(String action) {
        controller.withIntent(new Intent(action)).startCommand(0, 1);
    }

    private void callState(int state) {
        // The shadow only changes what TelephonyManager reports; the broadcast that tells the
        // service is sent by hand.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(state);
        send(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
    }

    @Test
    public void createAndActionsSetSystemKeyguard() {
        // Set before create, which reads it: with the lock off the system keyguard stays on, and a
        // fresh service made after the lock is turned on disables it.
        AppSettings.getInstance().setLockEnabled(false);
        create();
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_SCREEN_OFF)));
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_NEW_OUTGOING_CALL)));
        assertTrue(systemKeyguardOn());
        command("com.lock.action_disable_sys_keyguard");
        assertFalse(systemKeyguardOn());
        command("com.lock.action_enable_sys_keyguard");
        assertTrue(systemKeyguardOn());
        AppSettings.getInstance().setLockEnabled(true);
        // A second create replaces controller and service, so the helpers then act on the new
        // service.
        create();
        assertFalse(systemKeyguardOn());
    }

    @Test
    public void screenOffShowsLockOnlyWhenLockOnAndNotCalling() {
        // No setting is changed, so a fresh settings object must have the lock on for
        // PreviewActivity to start.
        create();
        send(Intent.ACTION_SCREEN_OFF);
        // getNextStartedActivity removes the intent it returns, so the later null checks see only
        // new starts.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), intent.getComponent().getClassName());
        send(Intent.ACTION_NEW_OUTGOING_CALL);
        send(Intent.ACTION_SCREEN_OFF);
        assertNull(shadowOf(app).getNextStartedActivity());
        callState(TelephonyManager.CALL_STATE_IDLE);
        // After the call goes idle and the system keyguard is enabled again, a screen off must
        // still start nothing.
        command("com.lock.action_enable_sys_keyguard");
        send(Intent.ACTION_SCREEN_OFF);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void callStatesSetAndClearCalling() {
        create();
        callState(TelephonyManager.CALL_STATE_RINGING);
        assertTrue(service.isCalling);
        callState(TelephonyManager.CALL_STATE_IDLE);
        assertFalse(service.isCalling);
        callState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertTrue(service.isCalling);
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertTrue(service.isCalling); // a call within five seconds of the last one stays a call
        send(Intent.ACTION_SCREEN_OFF);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void bootStartsServiceOnlyWhenLockOn() {
        // While the lock setting is on, its default, the app's boot receiver must start
        // KeyguardService with the lock-screen action.
        send(Intent.ACTION_BOOT_COMPLETED);
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(KeyguardService.class.getName(), intent.getComponent().getClassName());
        assertEquals("com.lock.action_lock_screen", intent.getAction());
        AppSettings.getInstance().setLockEnabled(false);
        send(Intent.ACTION_BOOT_COMPLETED);
        assertNull(shadowOf(app).getNextStartedService());
    }
}
