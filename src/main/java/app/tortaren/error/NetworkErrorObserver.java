/*
 * A single shared observer that shows a short network-error toast each time it receives true and
 * ignores false. It takes the context from AppContextHolder, so it needs no activity reference.
 */
package app.tortaren.error;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.metal.black.color.R;

import appcontext.AppContextHolder;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkErrorObserver
  implements Observer
{
  /**
   * Created once when the class loads. Every observer registration gets this same instance.
   */
  public static final NetworkErrorObserver INSTANCE;
  
  static
  {
    INSTANCE = new NetworkErrorObserver();
  }
  
  @Override
  public final void onChanged(Object value)
  {
    Boolean dataError = (Boolean) value;
    // A null value throws here instead of being treated as false.
    Intrinsics.checkNotNullExpressionValue(dataError, "dataError");
    if(dataError)
    {
      Context context = AppContextHolder.getInstance().getContext();
      Toast.makeText(context, R.string.connection_error_network, Toast.LENGTH_SHORT).show();
    }
  }
}
