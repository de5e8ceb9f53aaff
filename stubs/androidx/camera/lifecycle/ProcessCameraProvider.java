// Stand-in for CameraX (a camera device, not here): binds use cases to the lifecycle and feeds an
// ImageAnalysis analyzer frames read from the image file named by the system property
// "camera.frame" (no file, no frames); the torch state follows enableTorch.
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FrameFeed;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {
  /** Time between two frames, in milliseconds. */
  private static final long FRAME_INTERVAL = 200;
  private static ProcessCameraProvider instance;

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final List<UseCase> bound = new ArrayList<>();
  private LifecycleOwner owner;

  private ProcessCameraProvider() {}

  public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
    if (instance == null) instance = new ProcessCameraProvider();
    ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
    future.set(instance);
    return future;
  }

  /**
   * The selector is ignored here, unlike CameraX, which binds the camera it selects.
   */
  public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
    this.owner = owner;
    bound.addAll(Arrays.asList(useCases));
    handler.removeCallbacks(feed);
    handler.post(feed);
    MutableLiveData<Integer> torch = new MutableLiveData<>(TorchState.OFF);
    CameraInfo info = new CameraInfo() {
      @Override
      public boolean hasFlashUnit() {
        // Always true here; CameraX reports whether the camera has a flash.
        return true;
      }

      @Override
      public LiveData<Integer> getTorchState() {
        return torch;
      }
    };
    CameraControl control = on -> {
      torch.setValue(on ? TorchState.ON : TorchState.OFF);
      ResolvableFuture<Void> done = ResolvableFuture.create();
      done.set(null);
      return done;
    };
    return new Camera() {
      @Override
      public CameraInfo getCameraInfo() {
        return info;
      }

      @Override
      public CameraControl getCameraControl() {
        return control;
      }
    };
  }

  public void unbindAll() {
    bound.clear();
    handler.removeCallbacks(feed);
  }

  private final Runnable feed = new Runnable() {
    @Override
    public void run() {
      if (owner == null || bound.isEmpty()) return;
      Lifecycle.State state = owner.getLifecycle().getCurrentState();
      if (state == Lifecycle.State.DESTROYED) {
        unbindAll();
        return;
      }
      String path = System.getProperty("camera.frame");
      Bitmap frame = path == null ? null : BitmapFactory.decodeFile(path);
      if (frame != null && state.isAtLeast(Lifecycle.State.STARTED)) {
        for (UseCase useCase : new ArrayList<>(bound)) FrameFeed.deliver(useCase, frame);
      }
      handler.postDelayed(this, FRAME_INTERVAL);
    }
  };
}
