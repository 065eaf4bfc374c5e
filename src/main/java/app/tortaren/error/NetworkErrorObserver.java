package app.tortaren.error;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.metal.black.color.R;
import com.bralerix.tortaren.DiyThemeSaveActivity;

import appcontext.AppContextHolder;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkErrorObserver
  implements Observer
{
  public static final NetworkErrorObserver INSTANCE;
  
  static
  {
    NetworkErrorObserver localNetworkErrorObserver = new NetworkErrorObserver();
    INSTANCE = localNetworkErrorObserver;
  }
  
  @Override
  public final void onChanged(Object paramObject)
  {
    // The cast fails with ClassCastException if the observed value is not a Boolean, and a null
    // value fails the check below.
    Boolean paramBoolean = (Boolean) paramObject;
    int i = DiyThemeSaveActivity.DEFAULT_REQUEST_CODE;
    Intrinsics.checkNotNullExpressionValue(paramBoolean, "dataError");
    if(paramBoolean)
    {
      // Uses the application context so the toast does not depend on any activity still being
      // alive.
      Context context = AppContextHolder.getInstance().getContext();
      Toast.makeText(context, R.string.connection_error_network, 0).show();
    }
  }
}
