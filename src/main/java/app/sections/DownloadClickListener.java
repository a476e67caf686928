/*
 * Handles the download buttons of a section row and picks audio or report by kind. Each branch
 * logs an analytics event with the section id and checks that the matching URL exists. It then
 * notifies the optional callback and enqueues a system DownloadManager request that saves into the
 * app's external files directory. The returned id goes into the static MediaHelper.fileDownloadId,
 * so each new download replaces the id of the one before.
 */
package app.sections;

import adapter.WidgetSectionAdapter.DownloadListener;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import app.common.AnalyticsHelper;
import app.common.MediaHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.quameno.business.domain.model.UrlData;
import com.quameno.framework.datasource.network.model.SectionListNetworkEntity;

public final class DownloadClickListener implements View.OnClickListener {
    // 0 downloads the audio file, any other value downloads the report document.
    public final int kind;
    public final SectionListNetworkEntity sectionListEntity;
    /**
     * This may be null; both branches check it before calling it.
     */
    public final DownloadListener callback;

    public DownloadClickListener(SectionListNetworkEntity sectionListNetworkEntity, DownloadListener downloadListener, int i) {
        this.kind = i;
        this.sectionListEntity = sectionListNetworkEntity;
        this.callback = downloadListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The event is logged before the URL check, so a click is counted even when the
                // section has no audio.
                int audioSectionId = sectionListEntity.getId();
                Bundle bundle = new Bundle();
                bundle.putString("manfesto_id", String.valueOf(audioSectionId));
                FirebaseAnalytics audioAnalytics = AnalyticsHelper.appAnalytics;
                audioAnalytics.logEvent("manifesto_audio_downlode", bundle);
                UrlData audioUrlData = sectionListEntity.getAudio();
                if (audioUrlData != null) {
                    String audioURl = audioUrlData.getUrl();
                    if (audioURl != null) {
                        if (callback != null) {
                            // The callback gets "2" with an audio label here, and "1" with a
                            // document label in the report branch.
                            callback.onDownloadProgress(sectionListEntity.getId(),
                                    sectionListEntity.getGalleryId(), "2", "download audio");
                        }
                        MediaHelper audioHelper = MediaHelper.INSTANCE;
                        Context context = view.getContext();
                        // The current millisecond count makes each name distinct, giving "audio"
                        // followed by that count, with ".mp3" added for the stored file.
                        String fileName = "audio" + System.currentTimeMillis();
                        try {
                            // "download" is the value of Context.DOWNLOAD_SERVICE, and the lookup
                            // result is null-checked before use.
                            DownloadManager downloadManager = (DownloadManager) context.getSystemService("download");
                            // Only spaces are encoded, so "a b.mp3" becomes "a%20b.mp3"; every
                            // other character reaches Uri.parse unchanged.
                            Uri uri = Uri.parse(audioURl.replace(" ", "%20"));
                            if (downloadManager != null) {
                                DownloadManager.Request request = new DownloadManager.Request(uri);
                                // The request allows mobile and Wi-Fi but not roaming, and it
                                // shows a notification while downloading and after completion. It
                                // writes to the app-specific Music directory on external storage.
                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI).setAllowedOverRoaming(false).setTitle(fileName)
                                        .setMimeType("audio/mp3").setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                                        .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_MUSIC,
                                        fileName + ".mp3");
                                // enqueue returns the id that DownloadManager uses to track this
                                // download; only the latest id is kept.
                                MediaHelper.fileDownloadId = downloadManager.enqueue(request);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            default:
                // Any kind other than 0 takes this report branch.
                int reportSectionId = sectionListEntity.getId();
                Bundle bundle2 = new Bundle();
                bundle2.putString("manfesto_id", String.valueOf(reportSectionId));
                FirebaseAnalytics reportAnalytics = AnalyticsHelper.appAnalytics;
                reportAnalytics.logEvent("manifesto_report_downlode", bundle2);
                UrlData documentUrlData = sectionListEntity.getDocument();
                if (documentUrlData != null) {
                    String documentUrl = documentUrlData.getUrl();
                    if (documentUrl != null) {
                        if (callback != null) {
                            callback.onDownloadProgress(sectionListEntity.getId(),
                                    sectionListEntity.getGalleryId(), "1", "download doc");
                        }
                        MediaHelper reportHelper = MediaHelper.INSTANCE;
                        Context context2 = view.getContext();
                        String filename2 = "report" + System.currentTimeMillis();
                        try {
                            DownloadManager downloadManager2 = (DownloadManager) context2.getSystemService("download");
                            Uri uri2 = Uri.parse(documentUrl.replace(" ", "%20"));
                            if (downloadManager2 != null) {
                                DownloadManager.Request request2 = new DownloadManager.Request(uri2);
                                // The report is saved with a PDF MIME type into the app-specific
                                // Pictures directory, under the name "report" followed by the
                                // millisecond count and ".pdf".
                                request2.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI).setAllowedOverRoaming(false).setTitle(filename2)
                                        .setMimeType("application/pdf").setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                                        .setDestinationInExternalFilesDir(context2, Environment.DIRECTORY_PICTURES,
                                        filename2 + ".pdf");
                                // This overwrites the same static id as the audio branch.
                                MediaHelper.fileDownloadId = downloadManager2.enqueue(request2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
        }
    }
}
