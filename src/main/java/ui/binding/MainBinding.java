/*
 * Inflates the home layout without a parent and walks it once. Each view goes into a public field,
 * and sub-trees go to the panel, section and button helpers. inflate is the only entry point: it
 * builds the Splash, Header, two Sections and two Buttons holders, and binds the drawer, tip-list
 * panel, search panel and bill section through their own bind methods. Further aliases share one
 * view too: adView/adContainer, formTop/rootLayout, qrCodeView/imageLayout,
 * sponsorSection/sponsorBinding, participantSection/participantBinding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvator.tipcalculator.R;
import com.google.android.gms.ads.AdView;
import com.galvator.tipcalculator.databinding.TipNavigationMenuBinding;
import com.galvator.tipcalculator.ui.ScreenViews;

/**
 * The home screen (layout activity_tip_calculator): the header, the splash, the drawer, the
 * tip-list and search panels, and the tip editor form. Names the callers use for one view point
 * at the same object (avatarView/avatarImage, refreshLayout/swipeRefresh,
 * progress/progressView/loading, welcome/splashView/content).
 */
public final class MainBinding {
    public View root;
    public AdView adView, adContainer;
    public Splash welcome, splashView, content;
    public Header header;
    public ContentLoadingProgressBar loadingView;
    public ImageView avatarView, avatarImage;
    public TextView hintText;
    public View toolbarStartButton, toolbarEndButton, profileButton, bottomStartButton, bottomEndButton;
    public TipNavigationMenuBinding navigationView;
    public GalleryBinding galleryPanel;
    public InputBinding inputPanel;
    public SwipeRefreshLayout refreshLayout, swipeRefresh;
    // editor
    public ScrollView scrollView;
    public View formTop, eventHeader, loadingOverlay, qrCodeView, cloudBanner, imageLayout, rootLayout;
    public ContentLoadingProgressBar progressView, progress, loading;
    public ImageView tipImage;
    public Section sponsorSection, participantSection, sponsorBinding, participantBinding;
    public EditText titleInput;
    public ScreenViews creatorSection;
    public EditorBinding editorBinding;
    public Buttons summaryBinding, controlsBinding;

    /** The splash shown until the login finishes. */
    public static final class Splash {
        public View view;
        public TextView loadingText;

        /**
         * getView and getRoot both return the splash container, so callers using either name get
         * the same view.
         */
        public View getView() {
            return view;
        }

        public View getRoot() {
            return view;
        }
    }

    /**
     * Holds only titleView, which inflate sets to the hintText view.
     */
    public static final class Header {
        public TextView titleView;
    }

    /** A list section of the editor: its root and its listView. */
    public static final class Section {
        /**
         * addButton is the section's addButton id and actionButton its fixAllButton; the three
         * texts are found by countText, totalText and billText.
         */
        public View root, addButton, actionButton;
        public RecyclerView listView;
        public TextView countText, totalText, billText;
    }

    /**
     * Four button slots; controlsBinding leaves extraButton null.
     */
    public static final class Buttons {
        public View extraButton, centerButton, leftButton, rightButton;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        // There is no parent and attachToRoot is false, so the caller must attach root itself.
        View v = inflater.inflate(R.layout.activity_tip_calculator, null, false);
        MainBinding b = new MainBinding();
        b.root = v;
        b.adView = b.adContainer = v.findViewById(R.id.adView);
        Splash splash = new Splash();
        splash.view = v.findViewById(R.id.splash);
        splash.loadingText = v.findViewById(R.id.splashText);
        // One Splash object under three names.
        b.welcome = b.splashView = b.content = splash;
        b.header = new Header();
        // header.titleView and hintText are the same TextView.
        b.header.titleView = b.hintText = v.findViewById(R.id.hintText);
        b.loadingView = v.findViewById(R.id.loadingView);
        b.avatarView = b.avatarImage = v.findViewById(R.id.avatar);
        b.toolbarStartButton = v.findViewById(R.id.scanButton);
        b.toolbarEndButton = v.findViewById(R.id.newBillButton);
        b.profileButton = v.findViewById(R.id.profileButton);
        b.bottomStartButton = v.findViewById(R.id.emptyButton);
        b.bottomEndButton = v.findViewById(R.id.cloudButton);
        b.navigationView = TipNavigationMenuBinding.bind(v.findViewById(R.id.navigationMenu));
        // bindPanel and InputBinding.bind call findViewById on the view they get, so a layout
        // without tipListPanel or searchPanel throws NullPointerException here.
        b.galleryPanel = GalleryBinding.bindPanel(v.findViewById(R.id.tipListPanel));
        b.inputPanel = InputBinding.bind(v.findViewById(R.id.searchPanel));
        b.refreshLayout = b.swipeRefresh = v.findViewById(R.id.refreshLayout);
        b.scrollView = v.findViewById(R.id.scrollView);
        b.formTop = b.rootLayout = v.findViewById(R.id.form);
        b.eventHeader = v.findViewById(R.id.eventHeader);
        b.loadingOverlay = v.findViewById(R.id.loadingOverlay);
        b.progressView = b.progress = b.loading = v.findViewById(R.id.editorProgress);
        b.qrCodeView = b.imageLayout = v.findViewById(R.id.qrCodeView);
        b.tipImage = v.findViewById(R.id.tipImage);
        b.cloudBanner = v.findViewById(R.id.cloudBanner);
        b.titleInput = v.findViewById(R.id.titleInput);
        // creatorSection is a ScreenViews built with 24, and the three creator views are stored in
        // its Q, R and S fields.
        b.creatorSection = new ScreenViews(24);
        b.creatorSection.Q = v.findViewById(R.id.creatorMe);
        b.creatorSection.R = v.findViewById(R.id.creatorOther);
        b.creatorSection.S = v.findViewById(R.id.creatorName);
        // The bill section must carry every id EditorBinding.bind looks up; any it lacks leave
        // that field null.
        b.editorBinding = EditorBinding.bind(v.findViewById(R.id.billSection));
        // Both editor sections use the same child ids, so section() searches each section root on
        // its own. A search from the screen root would return only the first match.
        b.sponsorSection = b.sponsorBinding = section(v.findViewById(R.id.sponsorSection));
        b.participantSection = b.participantBinding = section(v.findViewById(R.id.participantSection));
        b.summaryBinding = new Buttons();
        // summaryBinding gets the share, publish, private and QR buttons; controlsBinding gets
        // delete, clone and save.
        b.summaryBinding.extraButton = v.findViewById(R.id.shareButton);
        b.summaryBinding.centerButton = v.findViewById(R.id.publishButton);
        b.summaryBinding.leftButton = v.findViewById(R.id.privateButton);
        b.summaryBinding.rightButton = v.findViewById(R.id.qrButton);
        b.controlsBinding = new Buttons();
        b.controlsBinding.centerButton = v.findViewById(R.id.deleteButton);
        b.controlsBinding.leftButton = v.findViewById(R.id.cloneButton);
        b.controlsBinding.rightButton = v.findViewById(R.id.saveButton);
        return b;
    }

    /**
     * v must not be null, since findViewById is called on it.
     */
    static Section section(View v) {
        Section s = new Section();
        s.root = v;
        s.listView = v.findViewById(R.id.list);
        s.addButton = v.findViewById(R.id.addButton);
        s.actionButton = v.findViewById(R.id.fixAllButton);
        s.countText = v.findViewById(R.id.countText);
        s.totalText = v.findViewById(R.id.totalText);
        s.billText = v.findViewById(R.id.billText);
        return s;
    }
}
