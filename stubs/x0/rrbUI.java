/*
 * Stand-in for the mediation host (see README): its native banner template. build() makes the
 * template's views; render() lays them and the media view out in the native ad layout, adds that
 * to the template and reports success. The template has one layout: the render, media layout, fix
 * and banner types that the host would choose among are taken and not used.
 */
package x0;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class rrbUI extends FrameLayout {
    public final gcit builder;

    rrbUI(Context context, gcit builder) {
        super(context);
        this.builder = builder;
    }

    public interface PFKu {
        void onRenderSuccess(rrbUI view);

        void onRenderFail(String error);
    }

    public void render(PFKu listener) {
        gcit b = builder;
        b.titleView.setText(b.title);
        b.descView.setText(b.desc);
        b.actionView.setText(b.ctaText);
        for (View view : new View[]{b.titleView, b.descView, b.sponsoredView, b.warningText, b.priceText,
                b.iconView, b.mediaView, b.actionView, b.feedbackView, b.nativeAdLayout}) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        Context context = getContext();
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        for (View view : new View[]{b.titleView, b.descView, b.sponsoredView, b.warningText, b.priceText}) {
            texts.addView(view);
        }
        LinearLayout row = new LinearLayout(context);
        row.setBackgroundColor(Color.WHITE);
        int icon = Math.max(b.mediaW / 2, 1);
        row.addView(b.iconView, new LinearLayout.LayoutParams(icon, icon));
        row.addView(b.mediaView, new LinearLayout.LayoutParams(b.mediaW, b.mediaW));
        row.addView(texts, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(b.actionView);
        row.addView(b.feedbackView, new LinearLayout.LayoutParams(icon / 2, icon / 2));
        b.nativeAdLayout.removeAllViews();
        b.nativeAdLayout.addView(row);
        removeAllViews();
        addView(b.nativeAdLayout);
        listener.onRenderSuccess(this);
    }

    public static class gcit {
        private String title = "";
        private String desc = "";
        private String ctaText = "";
        private int mediaW;
        private ViewGroup nativeAdLayout;
        private View mediaView;
        private TextView titleView, descView, warningText, sponsoredView, priceText, actionView;
        private ImageView feedbackView, iconView;

        public gcit setRenderType(int renderType) {
            return this;
        }

        public gcit setNativeAdLayout(ViewGroup nativeAdLayout) {
            this.nativeAdLayout = nativeAdLayout;
            return this;
        }

        public gcit setMediaView(View mediaView) {
            this.mediaView = mediaView;
            return this;
        }

        public gcit setTitle(String title) {
            this.title = title;
            return this;
        }

        public gcit setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public gcit setCtaText(String ctaText) {
            this.ctaText = ctaText;
            return this;
        }

        public gcit setMediaLayoutType(int mediaLayoutType) {
            return this;
        }

        public gcit setMediaW(int mediaW) {
            this.mediaW = mediaW;
            return this;
        }

        public gcit setFixType(int fixType) {
            return this;
        }

        public gcit setBannerType(int bannerType) {
            return this;
        }

        public rrbUI build(Context context) {
            titleView = new TextView(context);
            descView = new TextView(context);
            warningText = new TextView(context);
            sponsoredView = new TextView(context);
            priceText = new TextView(context);
            actionView = new TextView(context);
            feedbackView = new ImageView(context);
            iconView = new ImageView(context);
            for (TextView view : new TextView[]{titleView, descView, warningText, sponsoredView, priceText, actionView}) {
                view.setTextColor(Color.BLACK);
            }
            return new rrbUI(context, this);
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getDescView() {
            return descView;
        }

        public TextView getWarningText() {
            return warningText;
        }

        public TextView getSponsoredView() {
            return sponsoredView;
        }

        public TextView getPriceText() {
            return priceText;
        }

        public ImageView getFeedbackView() {
            return feedbackView;
        }

        public View getActionView() {
            return actionView;
        }

        public View getIconView() {
            return iconView;
        }
    }
}
