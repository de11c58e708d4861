/*
 * Covers the identity audit screen reached after log-in. One test feeds camera results for both
 * card sides, waits for the read fields, submits, and checks the stored audit status. The other
 * checks the toast for missing photos, a camera result with no file written, and the skip action.
 * takePhoto plays the camera's part: it writes a bitmap to the file the app's capture intent names
 * and answers with RESULT_OK.
 */
package cn.calterio.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import cn.calterio.driver.ui.home.activity.MainActivity;
import cn.calterio.driver.ui.login.activity.UserAuditActivity;
import cn.calterio.driver.util.PreferenceUtils;
import cn.calterio.driver.util.UserInfoUtil;

public class UserAuditJobTest extends AppTestCase {

    @Test
    public void bothIdCardPhotosAreReadAndSubmitted() throws Exception {
        // Camera permission is granted first, so that tapping a photo area leads to the capture
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        logIn("13800138000");
        UserAuditActivity audit = next(UserAuditActivity.class);

        takePhoto(audit, R.id.rlIdCardFrontUploadInfo);
        // The fields fill only after the picture has been read, so they are polled.
        waitFor(() -> "李娜".equals(text(audit, R.id.etIdCardName)));
        assertEquals("310101199002022345", text(audit, R.id.etIdCardNo));
        takePhoto(audit, R.id.rlIdCardBackUploadInfo);
        waitFor(() -> "2018.05.10-2038.05.10".equals(text(audit, R.id.tvIdCardValidDate)));

        audit.findViewById(R.id.btnNext).performClick();
        waitForToast("认证已提交，请等待审核");
        next(MainActivity.class);
        assertTrue(audit.isFinishing());
        // -9 is just a default that cannot be mistaken for the 0 stored after submission.
        assertEquals(0, PreferenceUtils.getInt("file_user_info", "user_info_audit_status", -9));

        // once audited, the next log-in goes straight to the main screen
        UserInfoUtil.doLogIn();
        // This started intent is discarded, so the lookup after the second log-in sees only the
        // screen that log-in starts.
        nextStartedIntent();
        logIn("13800138000");
        next(MainActivity.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes real files, so a missing picture fails to compress
    public void submitNeedsPhotosAndSkipOpensTheMainScreen() {
        logIn("13900000011");
        UserAuditActivity audit = next(UserAuditActivity.class);
        audit.findViewById(R.id.btnNext).performClick();
        waitForToast("请上传身份证");
        // Without photos, only the toast appears and no screen is started.
        assertEquals(null, nextStartedIntent());

        // a camera that saved no picture: compression fails and the loading dialog goes away
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        waitFor(() -> true);
        audit.findViewById(R.id.rlIdCardFrontUploadInfo).performClick();
        // A null result intent and no file at the output URI make the compression step fail.
        shadowOf(audit).receiveResult(shadowOf(audit).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitForToast("压缩图片失败");
        // On that failure the loading dialog must be dismissed, not left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        waitFor(() -> true); // lets the click debounce pass
        TextView skip = audit.findViewById(R.id.tv_right);
        assertEquals("跳过", skip.getText().toString());
        assertTrue(skip.isShown());
        skip.performClick();
        next(MainActivity.class);
        assertTrue(audit.isFinishing());
    }

    /** Taps a photo area, and answers the camera request as the camera app does: a picture written to EXTRA_OUTPUT. */
    private static void takePhoto(UserAuditActivity audit, int area) throws Exception {
        waitFor(() -> true); // lets the click debounce pass
        audit.findViewById(area).performClick();
        Intent camera = shadowOf(audit).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        // the FileProvider's files-path root "files" is the app's files dir (file_paths.xml)
        assertEquals("cn.calterio.driver.fileprovider", output.getAuthority());
        // Maps the content URI to a real file: for example, a URI path /files/a.jpg becomes a.jpg
        // inside getFilesDir().
        File file = new File(audit.getFilesDir(), output.getPath().substring("/files/".length()));
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // RESULT_OK comes with no data intent, so the app has to read the picture from the output
        // file itself.
        shadowOf(audit).receiveResult(camera, Activity.RESULT_OK, null);
    }

}
