/*
 * Lets the user add comments, with an optional image, to the dispute on a pending peer-to-peer
 * order, and shows that dispute's comment thread. FormViewModel holds the pending order, the
 * comment list and the attached image, and emits reset, sent and error events; onCreate registers
 * observers for all of them. When order details arrive, they are stored in the view model and
 * refreshOrderState loads comments by the order's dispute reference. The view model invokes
 * onSubmitCallback, which either raises a new dispute or posts a comment, and the sent or reset
 * event then clears the draft.
 */
package com.teldabex.teldabex.ui;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.peer2peer.submitappeal.PostCommentDTO;
import com.teldabex.teldabex.models.peer2peer.submitappeal.RaiseDisputeDTO;
import com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails.OrderResponse;
import com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails.P2PPendingOrder;

import app.util.AppDialogs;
import app.util.ImageFileWriter;
import app.util.AppPreferences;
import app.util.ViewUtil;

import app.viewmodel2.FormViewModel;

import app.base.BaseActivity;

import app.adapters.DisputeChatAdapter;

import app.databinding.FormScreenBaseBinding;

import app.events.ConsumableValue;

import app.callback.AttachmentListener;

import java.util.List;

public class SubmitAppealActivity extends BaseActivity implements AttachmentListener {

    private LinearLayoutManager layoutManager;
    private DisputeChatAdapter commentAdapter;
    private FormViewModel viewModel;
    /**
     * Empty means no image is attached. Otherwise it holds the string made by
     * ImageFileWriter.bitmapToString, which is sent with either DTO. It mirrors the view model's
     * attached image through updateImageState.
     */
    private String attachedImage = "";
    private AppPreferences userSession;
    private RecyclerView recyclerView;
    private FormScreenBaseBinding binding;
    /**
     * Registered in onCreate and launched by onAttachImage; the picked Uri is delivered to
     * handleImagePicked.
     */
    private ActivityResultLauncher<String> imagePicker;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_appeal);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_submit_appeal);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_left);
            getSupportActionBar().setTitle(R.string.submit_appeal);
        }
        userSession = AppPreferences.getInstance(this);
        viewModel = new ViewModelProvider(this).get(FormViewModel.class);

        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        // setupCommentList must run before refreshOrderState, which scrolls through layoutManager.
        // If the view model holds no pending order yet, no comments load here; onOrderLoaded
        // triggers the load later.
        setupCommentList();
        observeOrder();
        refreshOrderState();
        setupSubmitAction();
        binding.searchField.setMovementMethod(new ScrollingMovementMethod());

        setupObservers();
        imagePicker = registerForActivityResult(new ActivityResultContracts.GetContent() ,
                uri -> handleImagePicked((Uri) uri));
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetches the comment thread whenever the screen comes back to the foreground.
        refreshOrderState();
    }

    private void showComments(List comments){

        // A null list is ignored, leaving the previous comments on screen.
        if(comments != null) {
            commentAdapter.submitList(comments);
        }
    }

    private void observeOrder(){
        viewModel.getOrderDetails().observe(this, this::onOrderLoaded);
        viewModel.getComments().observe(this, this::showComments);
        viewModel.getResetEvent().observe(this, this::handleResetEvent);
        viewModel.getSentEvent().observe(this, this::handleSentEvent);
        viewModel.getErrorMessage().observe(this, this::showError);
    }


    private void setupObservers(){
        viewModel.getAttachedImage().observe(this, this::updateImageState );
        binding.contentFrame.setOnClickListener(this::onAttachClicked);
    }

    /**
     * Requires a non-null string. When an image is attached, the icon becomes a trash can and
     * errorFrame is shown, so the next click on contentFrame clears the attachment instead of
     * adding one.
     */
    private void updateImageState(String image) {

        attachedImage = image;
        boolean selected = !image.isEmpty();

        if (selected) {
            binding.backIcon.setImageResource(R.drawable.ic_trash_xxx);
            binding.errorFrame.setVisibility(View.VISIBLE);
        }else {
            binding.backIcon.setImageResource(R.drawable.ic_add_file);
            binding.errorFrame.setVisibility(View.GONE);
        }
    }

    private void onAttachClicked(View view){

        // With no attachment, this opens the attachment sheet with this activity as its listener,
        // which calls back into onAttachImage; an existing attachment is removed instead.
        if(attachedImage.isEmpty()){
            AppDialogs.showAddAttachmentSheet(this, this);
        }else {
            clearAttachment();
        }
    }

    private void onOrderLoaded(P2PPendingOrder order){

        // The order is stored before refreshing because refreshOrderState reads the dispute
        // reference from the view model's pending order.
        if(order != null) {
            viewModel.setPendingOrder(order);
            refreshOrderState();
        }
    }

    private void handleResetEvent(Boolean reset){
        if(reset){
            resetDraft();
        }
    }

    private void handleSentEvent(Boolean reset){
        if(reset){
            clearDraft();
        }
    }

    @Override
    public void onAttachImage() {


        String[] mimeTypes = {"image/*"};
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        // Opens the system content picker limited to image MIME types; the result goes to the
        // callback registered in onCreate.
        imagePicker.launch("image/*");

    }

    private void handleImagePicked(Uri uri){
        ContentResolver resolver = getContentResolver();
        try {

            Bitmap bitmap;
            // Below API 28 the MediaStore helper decodes the image; from API 28 onward
            // ImageDecoder is used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                bitmap = MediaStore.Images.Media.getBitmap(resolver, uri);
            } else {
                ImageDecoder.Source source = ImageDecoder.createSource(resolver, uri);
                bitmap = ImageDecoder.decodeBitmap(source);
            }

            attachedImage = ImageFileWriter.bitmapToString(bitmap);
            // Pushing the string into the view model also fires updateImageState, which swaps the
            // attach icon.
            viewModel.setAttachedImage(attachedImage);
            ViewUtil.showShortToast(getApplicationContext(), getString(R.string.attached_image_successfully));

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Adapts submitComment to the Kotlin function type that setOnSubmit expects; the value it
     * returns is null.
     */
    private Unit onSubmitCallback() {
            submitComment();
            return null;
    }

    private void clearDraft(){
        // Refreshing first re-fetches the thread so the comment just sent appears; then the text
        // and any attachment are cleared.
        refreshOrderState();
        if(!TextUtils.isEmpty(attachedImage)) clearAttachment();
        binding.searchField.getText().clear();
    }
    private void resetDraft(){
        viewModel.getOrderDetails();
        refreshOrderState();
        binding.searchField.getText().clear();
        if(!TextUtils.isEmpty(attachedImage)) clearAttachment();
    }

    private void clearAttachment(){
        // Clears both copies of the attachment, the view model's and this activity's field.
        viewModel.clearAttachedImage();
        attachedImage = "";
    }

    private void setupCommentList() {
        recyclerView = binding.recyclerView;
        commentAdapter = new DisputeChatAdapter(new DisputeChatAdapter.DisputeChatDiff(), this);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setStackFromEnd(true); // Makes the layout start from bottom
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(commentAdapter);
        if (commentAdapter != null) {
            // Scrolls to the last comment, at item count minus one; with 3 comments that is
            // position 2.
            layoutManager.scrollToPosition(commentAdapter.getItemCount() - 1);
        }
    }

    private void showError(ConsumableValue<String> error){
        String e = error.take();
        // A null result from take() means there is no message to show, so no toast appears.
        if(e != null) ViewUtil.showShortToast(this, e);
    }

    // Reloads the dispute comments and scrolls to the latest one
    public void refreshOrderState() {

        // Comments are requested only when a pending order is known and its dispute reference is
        // non-empty; an order without a dispute has no thread to load.
        if(viewModel.getPendingOrder() != null){
            String disputeRef = viewModel.getPendingOrder().getOrderResponse().getDisputeRef();
            if (disputeRef != null && !disputeRef.isEmpty()) {
                viewModel.loadComments(disputeRef);
            }
        }
        if(commentAdapter != null){
            layoutManager.scrollToPosition(commentAdapter.getItemCount() - 1);
        }
        // Flushes pending data-binding updates now rather than on the next frame.
        binding.executePendingBindings();
    }

    private void setupSubmitAction() {
        // The view model calls this callback to submit; the activity only supplies what submission
        // does.
        viewModel.setOnSubmit(this::onSubmitCallback);
    }

    private void submitComment() {

        // Only an empty field is rejected; text made only of spaces is still submitted.
        if(binding.searchField.getText().toString().isEmpty()){
            Toast.makeText(this, getString(R.string.enter_a_text), Toast.LENGTH_SHORT).show();
            return;
        }
        if(viewModel.getPendingOrder() != null){
            OrderResponse order = viewModel.getPendingOrder().getOrderResponse();
            // A status of NoDispute or a missing reference means no dispute exists yet, so the
            // comment raises one. For example, status NoDispute with a reference present still
            // raises a dispute. getDisputeStatus must not return null.
            boolean isNewDispute = order.getDisputeStatus().equals("NoDispute") || order.getDisputeRef() == null;

            if (isNewDispute) {
                raiseDispute(order);
            } else if (order.getDisputeRef() != null) {
                sendComment(order);
            }
        }

        // The scroll and the keyboard hiding run even when no pending order is set and nothing is
        // sent.
        if (commentAdapter != null) {
            layoutManager.scrollToPosition(commentAdapter.getItemCount() - 1);
        }

        hideSoftKeyboard(binding.submitButton);
    }

    private void sendComment(OrderResponse order) {
        // The arguments are the dispute reference, the user's email, the value 1, the typed text
        // and the attachment, which is empty when there is none.
        PostCommentDTO commentDTO = new PostCommentDTO(
                order.getDisputeRef(),
                userSession.getUser().getEmail(),
                1,
                binding.searchField.getText().toString(),
                attachedImage
        );
        viewModel.postComment(commentDTO);
    }


    private void raiseDispute(OrderResponse order) {

        // Takes the attachment first, then email, order reference and text, an order unlike
        // PostCommentDTO's.
        RaiseDisputeDTO raiseDisputeDTO = new RaiseDisputeDTO(this.attachedImage, userSession.getUser().getEmail(), order.getOrderReference(), binding.searchField.getText().toString());

        viewModel.raiseDispute(raiseDisputeDTO);
    }

    public void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
