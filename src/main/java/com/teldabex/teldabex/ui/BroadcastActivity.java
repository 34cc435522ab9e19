/*
 * Shows three fixed banner images in a horizontal snapping carousel with a page indicator, and
 * shares the banner in view as a PNG. loadBanners fixes the order white, blue, dark, and the
 * scroll listener maps the settled position back to the same drawable, keeping its decoded bitmap
 * in bannerBitmap. The action button writes that bitmap to an app-private file and sends it
 * through a FileProvider URI in a share chooser. onCreate must run setupRecyclerView before
 * setupScrollListener, because the listener uses the recyclerView and layoutManager that setup
 * assigns.
 */
package com.teldabex.teldabex.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.BroadcastModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.relex.circleindicator.CircleIndicator2;

import app.adapters.BroadcastAdapter;
import app.base.BaseActivity;
import app.databinding.BaseLayoutBinding;

import www.sanju.zoomrecyclerlayout.ZoomRecyclerLayout;

public class BroadcastActivity extends BaseActivity {

    /**
     * List index must match the positions used in the scroll listener's switch: 0 white, 1 blue, 2
     * dark.
     */
    private List<BroadcastModel> banners;
    private BroadcastAdapter adapter;
    private BaseLayoutBinding binding;
    private RecyclerView recyclerView;
    private ZoomRecyclerLayout layoutManager;
    private int currentPosition;
    /**
     * Bitmap that shareBanner writes out; it starts as the white banner so sharing works before
     * any scroll.
     */
    private Bitmap bannerBitmap;

    private void loadBanners() {
        BroadcastModel model1 = new BroadcastModel(
                ResourcesCompat.getDrawable(getResources(), R.drawable.broadcast_banner_white, null));
        BroadcastModel model2 = new BroadcastModel(
                ResourcesCompat.getDrawable(getResources(), R.drawable.broadcast_banner_blue, null));
        BroadcastModel model3 = new BroadcastModel(
                ResourcesCompat.getDrawable(getResources(), R.drawable.broadcast_banner_dark, null));
        banners = new ArrayList<>(Arrays.asList(model1, model2, model3));
    }

    /**
     * Writes the current banner to files/images/image.png, overwriting the same file on every
     * share, then offers it to other apps.
     */
    private void shareBanner(View view) {

        File mydir = new File(getApplicationContext().getFilesDir(), "images");

        try {
            mydir.mkdirs();
            String fileName = mydir+"/image.png";
            FileOutputStream stream = new FileOutputStream(fileName);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bannerBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        File imagePath = new File(mydir, "image.png");
        // FileProvider resolves this only if a provider with the package name plus ".provider"
        // authority is declared and exposes the files/images path.
        Uri imageUri = FileProvider.getUriForFile(
                getApplicationContext(), getApplicationContext().getPackageName() + ".provider", imagePath);

        if (imageUri != null) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setAction(Intent.ACTION_SEND);
            // Grants the receiving app read access to the content URI, which it could not open
            // otherwise.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType("text/plain");
            shareIntent.setType("image/*");
            // EXTRA_STREAM carries the image and EXTRA_TEXT the caption shown alongside it.
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.broadcast_share_text));
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_via)));
        }
    }


    private void setupScrollListener() {

        bannerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.broadcast_banner_white);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Decoding only when the scroll has settled avoids repeated decodes while the
                // carousel is still moving.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Keep the bitmap of the banner now in view, for sharing
                    currentPosition = layoutManager.findFirstCompletelyVisibleItemPosition();

                    // Position 1 maps to blue and 2 to dark; anything else, including 0 and -1
                    // (RecyclerView.NO_POSITION when no item is fully visible), falls back to
                    // white.
                    switch (currentPosition) {
                        case 1:
                            bannerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.broadcast_banner_blue);
                            break;
                        case 2:
                            bannerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.broadcast_banner_dark);
                            break;
                        default:
                            bannerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.broadcast_banner_white);
                            break;
                    }
                }
            }
        });

        binding.actionButton.setOnClickListener(this::shareBanner);

    }

    /**
     * Sets up a horizontal layout whose LinearSnapHelper snaps the nearest banner into place. The
     * indicator uses the same snap helper to find the current page, and its data observer is
     * registered before the adapter gets items so the dot count follows the inserted banners.
     */
    private void setupRecyclerView() {
        recyclerView = binding.recyclerView;
        adapter = new BroadcastAdapter(new BroadcastAdapter.BroadcastDiff());
        layoutManager = new ZoomRecyclerLayout(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        layoutManager.setReverseLayout(false);
        layoutManager.setStackFromEnd(false);

        recyclerView.setLayoutManager(layoutManager);
        new PagerSnapHelper();
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        CircleIndicator2 circleIndicator = binding.pageIndicator;
        circleIndicator.attachToRecyclerView(recyclerView, snapHelper);
        adapter.registerAdapterDataObserver(circleIndicator.getAdapterDataObserver());
        recyclerView.setAdapter(adapter);

        // Banners must be built before setItems, or the adapter would receive a null list.
        loadBanners();
        adapter.setItems(banners);
    }

    private void setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_left);
            getSupportActionBar().setTitle("");
        }
    }

    /**
     * Calls run in order: toolbar, carousel, then the scroll and share wiring that rely on the
     * carousel's fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_broadcast);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_broadcast);

        setupToolbar();
        setupRecyclerView();
        setupScrollListener();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
    }


}
