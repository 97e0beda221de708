/*
 * Robolectric tests that walk the PIN screens by typing on their pads with typePin, then check the
 * toast text, the next started screen and the values kept in prefs(). Setting a PIN takes three
 * screens in order: the first entry is stored as a pending pass, the confirmation is compared with
 * it, and the answer screen stores the lock, question, answer and security flag. Other screens
 * read the stored lock to unlock, to recover it through the security question, or to change it,
 * and each test seeds what those screens read before building them.
 */
package com.fendaren.makingvideo.spleepmode.AkiraActivities;

import static com.fendaren.makingvideo.spleepmode.TestSupport.assertStarted;
import static com.fendaren.makingvideo.spleepmode.TestSupport.idle;
import static com.fendaren.makingvideo.spleepmode.TestSupport.prefs;
import static com.fendaren.makingvideo.spleepmode.TestSupport.typePin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fendaren.makingvideo.spleepmode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Setting, checking, recovering and changing the PIN through the screens and their pads.
 */
@RunWith(RobolectricTestRunner.class)
public class PinLockTest {

    @Test
    public void setPasswordConfirmAndAnswerTheQuestion() {
        FirstTimePassoedActivity first = Robolectric.setupActivity(FirstTimePassoedActivity.class);
        typePin(first, "1234");
        // The first entry is kept as the pending pass that the confirmation screen compares
        // against.
        assertEquals("1234", prefs().getFirstPass());
        assertStarted(first, SecondPasswordACtivity.class);

        SecondPasswordACtivity second = Robolectric.setupActivity(SecondPasswordACtivity.class);
        typePin(second, "1234");
        assertStarted(second, VerifyEmailActivity.class);
        assertTrue(second.isFinishing());

        // Spinner index 2 is expected to store the childhood nickname question, and finishing the
        // flow also sets the security flag.
        answerQuestion(2, "Rex");
        assertEquals("1234", prefs().getPasswordLock());
        assertEquals("What was your childhood nickname?", prefs().getQuestion());
        assertEquals("Rex", prefs().getAnswer());
        assertTrue(prefs().getSecurityPass());
    }

    @Test
    public void aDifferentConfirmationIsRejectedAndCleared() {
        prefs().setFirstPass("1234");
        SecondPasswordACtivity second = Robolectric.setupActivity(SecondPasswordACtivity.class);
        // Typing 12, deleting one digit and typing 355 gives 1355, which differs from the pending
        // 1234, so the entry is refused and nothing opens.
        typePin(second, "12");
        com.fendaren.makingvideo.spleepmode.TestSupport.findButton(second.getWindow().getDecorView(), "Delete").performClick();
        typePin(second, "355");
        assertEquals("Passwords do not match", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(second).getNextStartedActivity());
        assertFalse(second.isFinishing());
        // The refused entry is cleared, so the next four digits are read as a new entry and this
        // time match.
        typePin(second, "1234");
        assertStarted(second, VerifyEmailActivity.class);
    }

    @Test
    public void backFromTheConfirmationDropsThePendingPass() {
        prefs().setFirstPass("1234");
        SecondPasswordACtivity second = Robolectric.setupActivity(SecondPasswordACtivity.class);
        // Back drops the pending pass to an empty string, and the first screen can store a new one
        // afterwards.
        second.onBackPressed();
        assertEquals("", prefs().getFirstPass());
        typePin(Robolectric.setupActivity(FirstTimePassoedActivity.class), "4321");
        assertEquals("4321", prefs().getFirstPass());
    }

    @Test
    public void anEmptyAnswerIsRefused() {
        prefs().setFirstPass("1234");
        VerifyEmailActivity verify = Robolectric.setupActivity(VerifyEmailActivity.class);
        // Done with an empty answer shows a toast and opens nothing; a filled answer then stores
        // the pending pass as the lock and opens home.
        verify.findViewById(R.id.done_btn).performClick();
        assertEquals("Enter your security question first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(verify).getNextStartedActivity());

        ((EditText) verify.findViewById(R.id.question_edittext)).setText("Blue");
        verify.findViewById(R.id.done_btn).performClick();
        assertEquals("1234", prefs().getPasswordLock());
        assertStarted(verify, MainActivity.class);
    }

    @Test
    public void skipAndTheRecoveryEmailCheck() {
        FirstTimePassoedActivity first = Robolectric.setupActivity(FirstTimePassoedActivity.class);
        EditText email = first.findViewById(R.id.email_edit_text);
        TextView check = first.findViewById(R.id.done_btn);
        // Three cases in turn: an empty field, a value the check rejects and one it accepts, each
        // with its own toast.
        check.performClick();
        assertEquals("Enter your email first", ShadowToast.getTextOfLatestToast());
        email.setText("someone@mail");
        check.performClick();
        assertEquals("Email is not Valid", ShadowToast.getTextOfLatestToast());
        email.setText("some.one@mail.com");
        check.performClick();
        assertEquals("Valid", ShadowToast.getTextOfLatestToast());

        // Skip stores the skip flag and goes straight to home with no PIN set.
        first.findViewById(R.id.skipThis).performClick();
        assertTrue(prefs().getSkipPassword());
        assertStarted(first, MainActivity.class);
    }

    @Test
    public void unlockWithTheSavedPassword() {
        prefs().setPasswordLock("2468");
        SecurityQuestionActivity lock = Robolectric.setupActivity(SecurityQuestionActivity.class);
        // A PIN one digit off from the saved one shows a toast and opens nothing; the saved PIN
        // opens home and closes the lock screen.
        typePin(lock, "2469");
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(lock).getNextStartedActivity());
        typePin(lock, "2468");
        assertStarted(lock, MainActivity.class);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void forgotDialogChecksTheAnswerAndClearsTheLock() {
        prefs().setPasswordLock("2468");
        prefs().setQuestion("What is your favorite team?");
        prefs().setAnswer("Reds");
        SecurityQuestionActivity lock = Robolectric.setupActivity(SecurityQuestionActivity.class);
        lock.findViewById(R.id.resetTextView).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("What is your favorite team?", ((TextView) dialog.findViewById(R.id.securityQuest)).getText().toString());
        TextView verify = dialog.findViewById(R.id.forgotVerify);
        EditText answer = dialog.findViewById(R.id.forgot_answer);
        // The answer check is case-sensitive: an empty field gives one toast, a lower-case
        // spelling of the saved answer gives another, and the exact answer clears the lock to an
        // empty string and reopens PIN setup.
        verify.performClick();
        assertEquals("Please answer the question.", ShadowToast.getTextOfLatestToast());
        answer.setText("reds");
        verify.performClick();
        assertEquals("Wrong Answer.", ShadowToast.getTextOfLatestToast());
        answer.setText("Reds");
        verify.performClick();
        assertStarted(lock, FirstTimePassoedActivity.class);
        assertEquals("", prefs().getPasswordLock());
    }

    @Test
    public void forgotDialogWithoutAQuestionCannotVerify() {
        SecurityQuestionActivity lock = Robolectric.setupActivity(SecurityQuestionActivity.class);
        lock.findViewById(R.id.resetTextView).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no saved question the dialog shows a fallback text and disables its verify button,
        // so no answer can be checked.
        assertEquals("No question found", ((TextView) dialog.findViewById(R.id.securityQuest)).getText().toString());
        assertFalse(dialog.findViewById(R.id.forgotVerify).isEnabled());
    }

    @Test
    public void changePasswordAfterTheCurrentOne() {
        prefs().setPasswordLock("1111");
        REsetPAsswordActivity current = Robolectric.setupActivity(REsetPAsswordActivity.class);
        // Changing the PIN starts by checking the current one; the new PIN then goes through the
        // same confirmation and answer screens as a first setup, and the answer screen overwrites
        // the lock.
        typePin(current, "1112");
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        typePin(current, "1111");
        assertStarted(current, ResetSecurityPassActivity.class);

        ResetSecurityPassActivity newPass = Robolectric.setupActivity(ResetSecurityPassActivity.class);
        typePin(newPass, "7777");
        assertStarted(newPass, SecondPasswordACtivity.class);
        typePin(Robolectric.setupActivity(SecondPasswordACtivity.class), "7777");
        answerQuestion(0, "Tom");
        assertEquals("7777", prefs().getPasswordLock());

        ResetSecurityPassActivity back = Robolectric.setupActivity(ResetSecurityPassActivity.class);
        // Back from the new-PIN screen returns to the current-PIN check.
        back.onBackPressed();
        assertStarted(back, REsetPAsswordActivity.class);
    }

    /** Picks a question, types the answer and taps Done; the home screen opens. */
    private static void answerQuestion(int question, String text) {
        VerifyEmailActivity verify = Robolectric.setupActivity(VerifyEmailActivity.class);
        ((Spinner) verify.findViewById(R.id.Security_question)).setSelection(question);
        // Idling lets the spinner deliver its selection before the answer is typed and Done is
        // tapped, so the chosen question is the one stored.
        idle();
        ((EditText) verify.findViewById(R.id.question_edittext)).setText(text);
        verify.findViewById(R.id.done_btn).performClick();
        assertStarted(verify, MainActivity.class);
    }
}
