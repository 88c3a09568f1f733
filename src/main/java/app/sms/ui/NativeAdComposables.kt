/*
 * Draws one advertising slot in a message list in Compose. `adSlot` uses `pickAd` to choose an
 * entry from the ad list for a list position. An `ApplovinAdWithId` is shown by embedding the
 * Android View built by `AppLovinNativeManager`. A `NativeAd2` is drawn in Compose, in a media or
 * compact layout chosen by font scale category, and anything else gets a grey placeholder card.
 * Both Compose layouts load the advertiser image through Coil and send clicks to
 * `eventHandler.onNativeAdClick` with the ad and its position.
 */
package app.sms.ui

import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.pelnevan.sms.FontScaleUtil
import com.pelnevan.sms.R
import app.ads.mediation.ApplovinAdWithId
import app.nativead.model.NativeAd2
import app.search.ui.PlaceholderBar
import app.search.ui.capitalizeWords
import app.search.ui.shimmerBrush
import app.search.ui.toDp
import app.search.ui.toPixels
import ads.AppLovinNativeManager
import conversation.nav.EventHandlerRef
import logging.Logger2
import platform.builders.AppColors

/**
 * Wraps the text in a Box so the caller's modifier, such as a Row weight, sets the space while the
 * text is cut to two lines with an ellipsis.
 */
@Composable fun bodyText(body:String, modifier:Modifier){ Box(modifier=modifier){ Text(text=body,fontWeight=FontWeight.Normal,overflow=TextOverflow.Ellipsis,maxLines=2,style=MaterialTheme.typography.bodyMedium) } }
/**
 * Styled the same as bodyText; the compact layout uses it with a full-width modifier instead of a
 * weight.
 */
@Composable fun captionText(body:String, modifier:Modifier){ Box(modifier=modifier){ Text(text=body,fontWeight=FontWeight.Normal,overflow=TextOverflow.Ellipsis,maxLines=2,style=MaterialTheme.typography.bodyMedium) } }
/**
 * The Box centres a 32dp-high button inside whatever width the caller's weight gives. The label is
 * upper-cased, and a tap only calls onAction.
 */
@Composable fun callToAction(cta:String, modifier:Modifier, onAction:()->Unit){
    Box(modifier=modifier, contentAlignment=Alignment.Center){
        Button(onClick={ onAction() }, modifier=Modifier.wrapContentWidth().height(32.dp), shape=RoundedCornerShape(8.dp), colors=ButtonDefaults.buttonColors(containerColor=AppColors.primary), elevation=null, contentPadding=PaddingValues(start=6.dp,top=0.dp,end=6.dp,bottom=0.dp)){ Text(text=cta.uppercase()) }
    }
}
/**
 * Shows a 50dp circle filled with the primary colour. The Coil request is sized to the pixel value
 * of 50dp, so the image is decoded near display size. While loading, a shimmer circle is drawn. On
 * error, it logs and shows the bundled placeholder drawable. Any other state, including success,
 * draws the loaded painter clipped to a circle. The image is centred vertically in the full height
 * of its parent.
 */
@Composable private fun adImage(url:String){
    Column(modifier=Modifier.fillMaxHeight(), verticalArrangement=Arrangement.Center){ Box(modifier=Modifier.fillMaxHeight(), contentAlignment=Alignment.Center){
        val imageSize=50.dp
        Box(modifier=Modifier.background(AppColors.primary,CircleShape).size(imageSize), contentAlignment=Alignment.Center){
            val ctx=LocalContext.current; val req=ImageRequest.Builder(ctx).data(url).size(Size(toPixels(imageSize),toPixels(imageSize))).crossfade(true).build(); val p=rememberAsyncImagePainter(req)
            when(p.state){ is AsyncImagePainter.State.Loading->Spacer(modifier=Modifier.size(imageSize).background(shimmerBrush(),RoundedCornerShape(50))); is AsyncImagePainter.State.Error->{ Logger2.log("Unable to load ads image, using default"); Image(painter=painterResource(R.drawable.ic_ad_placeholder),contentDescription="Advertiser Image",modifier=Modifier.size(imageSize).clip(RoundedCornerShape(50)),contentScale=ContentScale.Crop) }; else->Image(painter=p,contentDescription="Ad Image",modifier=Modifier.size(imageSize).clip(CircleShape),contentScale=ContentScale.Crop) }
        }
    } }
}
/**
 * Same loading, error and success handling as adImage, but the image sits at the top with 10dp of
 * padding. This lets it line up with the headline in a row whose height grows with the text.
 */
@Composable private fun adImageCompact(url:String){
    Column(modifier=Modifier.fillMaxHeight().wrapContentWidth().padding(top=10.dp), verticalArrangement=Arrangement.Top, horizontalAlignment=Alignment.CenterHorizontally){ Box(modifier=Modifier.wrapContentSize(), contentAlignment=Alignment.Center){
        val imageSize=50.dp
        Box(modifier=Modifier.background(AppColors.primary,CircleShape).size(imageSize), contentAlignment=Alignment.Center){
            val c=LocalContext.current; val r=ImageRequest.Builder(c).data(url).size(Size(toPixels(imageSize),toPixels(imageSize))).crossfade(true).build(); val p=rememberAsyncImagePainter(r)
            when(p.state){ is AsyncImagePainter.State.Loading->Spacer(modifier=Modifier.size(imageSize).background(shimmerBrush(),RoundedCornerShape(50))); is AsyncImagePainter.State.Error->{ Logger2.log("Unable to load ads image, using default"); Image(painter=painterResource(R.drawable.ic_ad_placeholder),contentDescription="Advertiser Image",modifier=Modifier.size(imageSize).clip(RoundedCornerShape(50)),contentScale=ContentScale.Crop) }; else->Image(painter=p,contentDescription="Ad Image",modifier=Modifier.size(imageSize).clip(CircleShape),contentScale=ContentScale.Crop) }
        }
    } }
}
/**
 * Puts the primary-tinted dot icon before a single-line, word-capitalised label; the 1dp offset
 * nudges the icon down.
 */
@Composable private fun adIconLabel(label:String){ Row{ Icon(painter=painterResource(R.drawable.blinking_dot_stars_32x32),contentDescription="Icon Description",modifier=Modifier.size(20.dp).offset(y=1.dp),tint=AppColors.primary); Spacer(Modifier.width(6.dp)); Text(text=capitalizeWords(label),fontWeight= FontWeight.Medium,overflow=TextOverflow.Ellipsis,maxLines=1,style=MaterialTheme.typography.titleMedium) } }
/**
 * The headline gets weight 1f, so it fills the width left over and the icon stays at the right
 * edge, aligned to the top of a headline up to two lines long.
 */
@Composable fun headlineWithIcon(title:String){ Row(Modifier.fillMaxWidth(),verticalAlignment= Alignment.CenterVertically){ Text(text=capitalizeWords(title),modifier=Modifier.weight(1f),fontWeight= FontWeight.Medium,overflow=TextOverflow.Ellipsis,maxLines=2,style=MaterialTheme.typography.titleMedium); Spacer(Modifier.width(6.dp)); Icon(painter=painterResource(R.drawable.blinking_dot_stars_32x32),contentDescription="Icon Description",modifier=Modifier.size(25.dp).padding(top=5.dp).align(Alignment.Top),tint=AppColors.primary) } }
/**
 * A skeleton card matching the ad layout: a 50dp circle, three bars sized from 16sp and 12sp text,
 * and a button-shaped block. The 2.75f to 1f weights match the body and call-to-action split used
 * by the real ads.
 */
@Composable private fun placeholderCard(){
    val s=Color(0xFFE9E9E9)
    Card(Modifier.fillMaxWidth().heightIn(min=90.dp), colors= CardDefaults.cardColors(containerColor=Color.White), elevation=CardDefaults.cardElevation(defaultElevation=0.dp)){ Row(Modifier.fillMaxWidth().padding(22.dp),verticalAlignment= Alignment.CenterVertically){
        Spacer(Modifier.size(50.dp).background(s,RoundedCornerShape(50))); Spacer(Modifier.width(12.dp)); Column(Modifier.weight(2.75f).wrapContentHeight(), verticalArrangement=Arrangement.Center, horizontalAlignment=Alignment.CenterHorizontally){ PlaceholderBar(180.dp, toDp(16.sp), s); Spacer(Modifier.height(8.dp)); PlaceholderBar(180.dp, toDp(12.sp), s); Spacer(Modifier.height(8.dp)); PlaceholderBar(180.dp, toDp(12.sp), s) }
        Spacer(Modifier.width(12.dp)); Spacer(Modifier.weight(1f).fillMaxWidth().height(32.dp).background(s,RoundedCornerShape(12.dp)))
    } }
}
/**
 * Nothing is shown as an ad when the list is null, empty, or the picked entry is neither an
 * AppLovin ad with a manager nor a `NativeAd2`; those cases draw placeholderCard. The divider is
 * skipped only for an empty list.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable fun adSlot(list:List<Any?>?, index:Int, eventHandler:EventHandlerRef?, appLovinNativeManager:AppLovinNativeManager?){
    // Captured here because createAdView runs inside remember, where it needs the Context.
    val context=LocalContext.current
    var showDivider=true
    if(list!=null){
        if(list.isNotEmpty()){
            // Example: index 9 gives slot (9/4)%4 = 2, the third ad; if the list holds only two
            // ads, getOrNull returns null and the first ad is used.
            val current=pickAd(index,list); Logger2.log("jordan position: $index, ad size: ${list.size}, ad: $current adString= $current")
            // Keying remember on the position and the ad id means the native View is built once
            // per pair and reused across recompositions, and rebuilt when either changes.
            if(current is ApplovinAdWithId && appLovinNativeManager!=null){ val view=remember("${index}_${current.id}"){
                    // The inbox ad layout follows the font scale category
                    val layout=when(FontScaleUtil.getFontScaleCategory()){ 2->R.layout.applovin_native_ad_view_medium; 3,4->R.layout.applovin_native_ad_view_large; else->R.layout.applovin_native_ad_view }
                    // Uses the "INBOX" placement with a layout chosen by font scale: category 2
                    // gets the medium layout, 3 or 4 the large one, and anything else the default.
                    appLovinNativeManager.createAdView(context,current,"INBOX",layout,current.id) }
                // The factory returns the remembered View instead of creating a new one, and the
                // empty update and onRelease leave that View untouched by Compose.
                Box(Modifier.heightIn(min=90.dp).background(Color(0xFFF4F4F4),RectangleShape).padding(start=22.dp,end=22.dp,bottom=8.dp)){ AndroidView(factory={view}, modifier=Modifier.fillMaxWidth(), onRelease={}, update={}) }
                // A View can have only one parent, so on leaving composition the shared instance
                // is detached from whichever container holds it. DisposableEffect(true) registers
                // this once.
                DisposableEffect(true){ onDispose { (view.parent as? ViewGroup)?.removeView(view) } } }
            else if(current is NativeAd2){ val category=FontScaleUtil.getFontScaleCategory(); Box(Modifier.heightIn(min=90.dp).combinedClickable(onLongClick={ },onClick={ eventHandler?.onNativeAdClick(current,index) }).padding(start=22.dp,end=22.dp,bottom=8.dp)){ if(category==1||category==-1) nativeAdWithMedia(index,current,eventHandler) else if(category==4||category==3||category==2) nativeAdCompact(index,current,eventHandler) } }
            else placeholderCard()
        } else { placeholderCard(); showDivider=false }
    } else placeholderCard()
    // Skipped only when the list was empty, so a placeholder for a missing list or an unknown
    // entry still gets a divider.
    if(showDivider) HorizontalDivider(thickness=1.dp,color=AppColors.divider)
}
/**
 * Lays the ad out in a fixed 75dp row: circular image, then text, then a call-to-action button
 * that reports the click with the same ad and index as the whole-slot click.
 */
@Composable fun nativeAdWithMedia(index:Int, nativeAd:NativeAd2, eventHandler:EventHandlerRef?){
    val cb:()->Unit={ eventHandler?.onNativeAdClick(nativeAd,index) }
    Column(Modifier.fillMaxWidth(), verticalArrangement=Arrangement.Center, horizontalAlignment=Alignment.CenterHorizontally){ Row(Modifier.padding(vertical=4.dp).fillMaxWidth().height(75.dp).offset(y=5.dp), horizontalArrangement=Arrangement.Center, verticalAlignment=Alignment.CenterVertically){
        adImage(nativeAd.getImageUrl().ifEmpty{""}); Spacer(Modifier.width(16.dp)); val s=nativeAd.emailContent().getHeadline()
        // A headline over 25 characters, for example 30, gets its own line above a row holding the
        // body and the button. A shorter one stacks with the body in a left column, with the
        // button beside both.
        if(s.length>25){ Column(Modifier.fillMaxHeight(), verticalArrangement=Arrangement.Center){ adIconLabel(s); Spacer(Modifier.height(6.dp)); Row(Modifier.fillMaxWidth(), horizontalArrangement=Arrangement.Center, verticalAlignment=Alignment.CenterVertically){ bodyText(nativeAd.emailContent().getBody(), Modifier.weight(2.75f)); Spacer(Modifier.width(14.dp)); callToAction(nativeAd.emailContent().getCallToAction(), Modifier.weight(1f), cb) } } }
        else { Column(Modifier.fillMaxHeight(), verticalArrangement=Arrangement.Center){ Row(Modifier.fillMaxWidth(), verticalAlignment=Alignment.CenterVertically){ Column(Modifier.weight(2.75f).fillMaxHeight(), verticalArrangement=Arrangement.Center){ adIconLabel(s); Spacer(Modifier.height(8.dp)); bodyText(nativeAd.emailContent().getBody(), Modifier) }; Spacer(Modifier.width(14.dp)); callToAction(nativeAd.emailContent().getCallToAction(), Modifier.weight(1f), cb) } } }
    } }
}
/**
 * Used for font scale categories 2 to 4. It has no button, and the row wraps its height, so larger
 * text makes the slot taller instead of being clipped. Taps on the slot come from the clickable
 * Box in `adSlot`.
 */
@Composable fun nativeAdCompact(index:Int, nativeAd:NativeAd2, eventHandler:EventHandlerRef?){
    val cb:()->Unit={ eventHandler?.onNativeAdClick(nativeAd,index) }
    Column(Modifier.fillMaxWidth(), verticalArrangement=Arrangement.Center, horizontalAlignment=Alignment.CenterHorizontally){ val s=nativeAd.emailContent().getHeadline()
        // The compact image is top-aligned so it stays level with the first headline line however
        // many lines the text takes.
        Row(Modifier.padding(vertical=4.dp).fillMaxWidth().wrapContentHeight().offset(y=5.dp), horizontalArrangement=Arrangement.Center, verticalAlignment=Alignment.Top){ adImageCompact(nativeAd.getImageUrl().ifEmpty{""}); Spacer(Modifier.width(16.dp))
            // The headline carries the trailing icon, and the body uses captionText across the
            // full width, followed by 8dp of space at the bottom.
            Column(Modifier.fillMaxHeight().fillMaxWidth(), verticalArrangement=Arrangement.Center){ headlineWithIcon(s); Spacer(Modifier.height(6.dp)); Column(Modifier.fillMaxWidth()){ captionText(nativeAd.emailContent().getBody(), Modifier.fillMaxWidth()); Spacer(Modifier.height(8.dp)) } } } }
}
// Rotates through the first four ads, advancing every four positions; falls back to the first ad
fun pickAd(index:Int, ads:List<Any?>):Any?{ if(ads.isEmpty()) return null; val slot=((index/4)%4); return ads.getOrNull(slot) ?: ads.firstOrNull() }
