/*
 * Handles the two buttons of the pledge certificate dialog, chosen by kind. One records the action
 * and downloads the certificate image from the backend. The other records the action, renders the
 * on-screen certificate into a bitmap, stores that bitmap in the device media store and sends its
 * URI with a fixed message through a SEND intent.
 */
package app.pledge.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.quameno.framework.presentation.ui.pledge.PledgeViewModel;

import app.common.MediaHelper;
import app.network.BackendSettings;

import app.binding.OptionsBinding;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.util.Objects;

public final class PledgeClickListener implements View.OnClickListener {
    // 0: download the certificate, otherwise: share it
    public final int kind;
    public final PledgeCertificateFragment fragment;

    public PledgeClickListener(PledgeCertificateFragment pledgeCertificateFragment, int i2) {
        this.kind = i2;
        this.fragment = pledgeCertificateFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PledgeCertificateFragment pledgeCertificateFragment = fragment;
                int i2 = PledgeCertificateFragment.ZERO;
                Intrinsics.checkNotNullParameter(pledgeCertificateFragment, "this$0");
                // Records the download action with code "2" before starting the download, so it is
                // logged even if the download fails.
                pledgeCertificateFragment.getViewModel().savePledge("2", "Download Pledge");
                MediaHelper mediaHelper = MediaHelper.INSTANCE;
                FragmentActivity requireActivity = pledgeCertificateFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // The asset URL goes through BackendSettings.rebase before MediaHelper downloads
                // it under the given file name.
                mediaHelper.downloadImage(requireActivity, "Pledge_Certificate", BackendSettings.INSTANCE.rebase("https://portal.example/api/v3//asset/pledge?downloadable=1"), true);
                return;
            default:
                PledgeCertificateFragment pledgeCertificateFragment2 = fragment;
                int i3 = PledgeCertificateFragment.ZERO;
                Intrinsics.checkNotNullParameter(pledgeCertificateFragment2, "this$0");
                // The share action is recorded with code "3".
                pledgeCertificateFragment2.getViewModel().savePledge("3", "Share Pledge");
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                // The text extra carries a fixed Hindi invitation with the app link, sent together
                // with the image.
                intent.putExtra("android.intent.extra.TEXT", "अपने मित्रों, प्रियजनों और सोशल मीडिया पर शपथ शेयर करें और प्रदेश में ईमानदार सरकार लाने की तरफ पहला कदम बढ़ाएं\nhttps://app.portal.example/portal");
                PledgeViewModel viewModel = pledgeCertificateFragment2.getViewModel();
                Context context = pledgeCertificateFragment2.getContext();
                PledgeViewModel viewModel2 = pledgeCertificateFragment2.getViewModel();
                OptionsBinding optionsBinding = pledgeCertificateFragment2.mBinding;
                // mBinding is null until the view is bound; a click before that ends in the
                // uninitialized-property exception below.
                if (optionsBinding != null) {
                    ImageView imageView = (ImageView) optionsBinding.secondaryIcon;
                    Objects.requireNonNull(viewModel2);
                    Intrinsics.checkNotNull(imageView);
                    // The bitmap matches the view's current size. A view that has not been laid
                    // out has width or height 0, and Bitmap.createBitmap rejects that with
                    // IllegalArgumentException.
                    Bitmap createBitmap = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
                    imageView.draw(new Canvas(createBitmap));
                    Intrinsics.checkNotNull(createBitmap);
                    Objects.requireNonNull(viewModel);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    createBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    // insertImage stores the bitmap as a new media store image and returns its
                    // content URI as a string, or null on failure; with no context, the resolver
                    // argument is null.
                    String insertImage = MediaStore.Images.Media.insertImage(context == null ? null : context.getContentResolver(), createBitmap, "", (String) null);
                    // A null result throws here, so the intent is never sent without a stream.
                    Intrinsics.checkNotNullExpressionValue(insertImage, "insertImage(inContext?.g…                    null)");
                    intent.putExtra("android.intent.extra.STREAM", Uri.parse(insertImage));
                    pledgeCertificateFragment2.startActivity(intent);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
        }
    }
}
