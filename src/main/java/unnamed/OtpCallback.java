package unnamed;

/**
 * Receives the code of an OTP SMS read by SMSReceiver.
 */
public interface OtpCallback {
    void onOtpReceived(String otp);
}
