/*
 * Coroutine body that opens the front or back camera with the android.hardware.Camera API, reads
 * its supported picture sizes and appends each width and height to the two lists it was given. The
 * lists are the caller's own references, passed unchanged through create, so the results land
 * directly in them. invoke runs a fresh copy straight away, as the body never suspends.
 */
package app.ui.callbacks;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class PictureSizeLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Parallel to widths: index k of each list belongs to the same supported size.
     */
    public final ArrayList heights;
    public final boolean frontCamera;
    public final ArrayList widths;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PictureSizeLoader loader = (PictureSizeLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    public PictureSizeLoader(boolean z, ArrayList arrayList, ArrayList arrayList2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.frontCamera = z;
        this.widths = arrayList;
        this.heights = arrayList2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PictureSizeLoader(this.frontCamera, this.widths, this.heights, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Camera camera = null;
        try {
            // Camera.open throws if the camera is busy or the id does not exist. The catch below
            // turns that into a printed message and leaves both lists untouched.
            camera = Camera.open(this.frontCamera ? 1 : 0);
            Intrinsics.checkNotNullExpressionValue(camera, "open(if (frontCamera) 1 else 0)");
            Camera.Parameters parameters = camera.getParameters();
            Intrinsics.checkNotNullExpressionValue(parameters, "camera.parameters");
            List<Camera.Size> supportedPictureSizes = parameters.getSupportedPictureSizes();
            Intrinsics.checkNotNullExpressionValue(supportedPictureSizes, "params.supportedPictureSizes");
            Iterator<Camera.Size> it = supportedPictureSizes.iterator();
            
            while (it.hasNext()) {
                Camera.Size next = it.next();
                // Null entries are skipped for both lists together, so the lists always stay the
                // same length.
                if (next != null) {
                    this.widths.add(new Integer(next.width));
                    this.heights.add(new Integer(next.height));
                }
            }
        } catch (Exception e) {
            // Any failure is printed and swallowed. The coroutine still returns Unit, possibly
            // with lists filled only up to the failing entry.
            System.out.println(e);
        } finally {
            // Released on every path once opened, so other apps can open the camera.
            if (camera != null) {
                camera.release();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
