/*
 * Only stores the device-info views it is given: it neither inflates the layout nor looks any view
 * up, and it does not check for null. Whoever constructs it must find every view in
 * activity_device_info and pass it in the order of the parameters.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_device_info, looked up by DeviceInfoActivity.onCreate in this order.
 */
public final class ActivityDeviceInfoBinding {
    /**
     * The root is what the screen shows; the other fields are views inside it.
     */
    public final ConstraintLayout root;
    public final TextView androidApiValue;
    public final TextView androidVersionValue;
    public final ImageView backButton;
    /**
     * The camera row is a ConstraintLayout and not an ImageView, so it is the whole row that takes
     * clicks.
     */
    public final ConstraintLayout cameraLayoutButton;
    public final TextView frontCameraValue;
    public final ImageView homeButton;
    public final TextView manufacturerValue;
    public final TextView modelValue;
    public final TextView productValue;
    public final TextView rearCameraValue;
    public final TextView refreshRateValue;
    public final TextView rootAccessValue;
    public final TextView screenDensityValue;
    public final TextView screenResolutionValue;
    public final TextView screenSizeValue;
    public final TextView securityPatchLevelValue;
    public final TextView systemUptimeValue;

    /**
     * Fourteen parameters are TextViews, and the order is alphabetical apart from root. Swapping
     * two of them still compiles and only shows values in the wrong places.
     */
    public ActivityDeviceInfoBinding(ConstraintLayout root, TextView androidApiValue, TextView androidVersionValue,
            ImageView backButton, ConstraintLayout cameraLayoutButton, TextView frontCameraValue, ImageView homeButton,
            TextView manufacturerValue, TextView modelValue, TextView productValue, TextView rearCameraValue,
            TextView refreshRateValue, TextView rootAccessValue, TextView screenDensityValue,
            TextView screenResolutionValue, TextView screenSizeValue, TextView securityPatchLevelValue,
            TextView systemUptimeValue) {
        this.root = root;
        this.androidApiValue = androidApiValue;
        this.androidVersionValue = androidVersionValue;
        this.backButton = backButton;
        this.cameraLayoutButton = cameraLayoutButton;
        this.frontCameraValue = frontCameraValue;
        this.homeButton = homeButton;
        this.manufacturerValue = manufacturerValue;
        this.modelValue = modelValue;
        this.productValue = productValue;
        this.rearCameraValue = rearCameraValue;
        this.refreshRateValue = refreshRateValue;
        this.rootAccessValue = rootAccessValue;
        this.screenDensityValue = screenDensityValue;
        this.screenResolutionValue = screenResolutionValue;
        this.screenSizeValue = screenSizeValue;
        this.securityPatchLevelValue = securityPatchLevelValue;
        this.systemUptimeValue = systemUptimeValue;
    }

    /**
     * The caller passes this to setContentView.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
