/*
 * Checks how CheckResStatus answers two server codes. Each test stores a completed login step in
 * SPUtils, then hands a BaseResponse carrying only a code to a checker built on some activity. It
 * then reads which activity was started and whether the stored flag changed. The activity the
 * checker is built on decides whether the flag is reset along with the screen being opened.
 */
package com.fennonia.sugarmall.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.fennonia.sugarmall.app.module.main.MainActivity;
import com.fennonia.sugarmall.app.pages.login.ActivityLoginContainer;
import com.fennonia.sugarmall.app.pages.login.CompleteInviteCodeActivity;
import com.fennonia.sugarmall.app.pages.login.MobileSmsLoginActivity;
import com.fennonia.sugarmall.app.utils.CheckResStatus;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The server codes that send the user back to a login step. */
@RunWith(RobolectricTestRunner.class)
public class CheckResStatusTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        RouterTestSupport.init(app);
    }

    private static BaseResponse code(int code) {
        // Only the code is set; every other field keeps its default.
        BaseResponse response = new BaseResponse();
        response.code = code;
        return response;
    }

    private String opened() {
        // Runs pending main-looper work first, so a start posted there gets recorded.
        // getNextStartedActivity then takes that intent off the queue.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void inTheLoginContainerTheMissingStepIsAlsoRecorded() {
        SPUtils.save("is_complete_mobile", true);
        // The activity is only constructed, with no lifecycle run; the checker only needs to know
        // what kind of screen it sits on.
        new CheckResStatus(Robolectric.buildActivity(ActivityLoginContainer.class).get()).checkResponse(code(1004));

        assertEquals(MobileSmsLoginActivity.class.getName(), opened());
        // The default is true, so this passes only if the checker stored an explicit false.
        assertFalse(SPUtils.get("is_complete_mobile", true));
    }

    @Test
    public void elsewhereTheStepOpensAndNothingIsRecorded() {
        SPUtils.save("is_complete_invite_code", true);
        new CheckResStatus(Robolectric.buildActivity(MainActivity.class).get()).checkResponse(code(1001));

        assertEquals(CompleteInviteCodeActivity.class.getName(), opened());
        // The default is false, so this passes only if the stored true was left untouched.
        assertTrue(SPUtils.get("is_complete_invite_code", false));
    }
}
