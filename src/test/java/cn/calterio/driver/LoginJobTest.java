package cn.calterio.driver;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import cn.calterio.driver.ui.login.activity.UserAuditActivity;

public class LoginJobTest extends AppTestCase {

    @Test
    public void newDriverLogsInAndIsSentToTheAudit() {
        logIn("13900000001");
        UserAuditActivity audit = next(UserAuditActivity.class);
        assertEquals(false, audit.isFinishing());
        assertEquals(null, nextStartedIntent());
    }
}
