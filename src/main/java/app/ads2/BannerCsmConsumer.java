/*
 * One Consumer whose kind, fixed at construction, picks between two unrelated jobs. Kind 0 passes
 * the accepted string to ExtensionParser.a along with a RegistryXmlParser, an Extension.Builder
 * and an ArrayList. Any other kind puts a CSM object into the accepted BannerView. The three
 * stored objects are cast differently per kind, so a caller must supply types that match the kind
 * it picks.
 */
package app.ads2;

import app.ui.lambdas.StringHelper;

import android.view.View;

import com.smaato.sdk.banner.view.BannerViewDelegate;
import com.smaato.sdk.banner.view.BannerViewDelegate$a;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.api.ImpressionCountingType;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.parser.ExtensionParser;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

import java.io.Serializable;
import java.util.ArrayList;

public final class BannerCsmConsumer implements Consumer {

  public final Object source;
  public final Object content;
  public final Serializable extra;
  public final int kind;

  public BannerCsmConsumer(Object source, Object content, Serializable extra, int i) {
    kind = i;
    this.source = source;
    this.content = content;
    this.extra = extra;
  }

  @Override
  public final void accept(Object obj) {
    switch (kind) {
      case 0:
        ArrayList arrayList = (ArrayList) extra;
        String str = (String) obj;
        RegistryXmlParser parser = (RegistryXmlParser) source;
        Extension.Builder builder = (Extension.Builder) content;
        ExtensionParser.a(parser, builder, arrayList, str);
        break;
      default:
        BannerView csmBannerView = (BannerView) obj;
        BannerViewDelegate$a listener = (BannerViewDelegate$a) source;
        // Throws a NullPointerException on a null listener before any view is removed.
        listener.getClass();
        // Children are cleared before the type check, so on the failure path the banner is left
        // empty.
        csmBannerView.removeAllViews();
        Object csmObject = content;
        boolean isView = csmObject instanceof View;
        BannerViewDelegate delegate = listener.this$0;
        if (isView) {
          delegate.createCsmImageAdContentView(
                  (View) csmObject, (ImpressionCountingType) extra);
          // Adds whatever adContentViewReference holds after createCsmImageAdContentView has run,
          // not csmObject itself, so the two calls must stay in this order.
          csmBannerView.addView(
                  (View) delegate.adContentViewReference.get());
        } else {
          // A CSM object that is not a View is reported to the view model as an
          // IllegalStateException whose message StringHelper.concat builds from the object and a
          // fixed text; it is not thrown.
          RuntimeException runtimeException =
                  new IllegalStateException(
                          StringHelper.concat(csmObject, "Csm object is not of type View:"));
          delegate.bannerViewModel.onFailedToCreateContentView(runtimeException);
        }
        break;
    }
  }

}
