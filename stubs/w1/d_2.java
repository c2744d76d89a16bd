// Stand-in for an obfuscated Lottie internal (w1.d_2, BaseKeyframeAnimation's keyframes wrapper):
// the keyframes an animation reads its value from.
package w1;

import com.airbnb.lottie.value.Keyframe;

public interface d_2 {
    boolean isEmpty();

    /** Whether the value changes at this progress. */
    boolean d(float progress);

    Keyframe f();

    /** Start delay progress. */
    float e();

    /** End progress. */
    float b();

    /** Whether a cached value may be used at this progress. */
    boolean g(float progress);
}
