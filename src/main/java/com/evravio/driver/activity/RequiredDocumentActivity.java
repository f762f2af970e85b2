/*
 * Shows the documents a driver must provide in a list and lets the driver pick a gallery image for
 * each row, in one of two modes set by the "keyIsUserFromHomeScreen" intent extra. In home-screen
 * mode it loads the driver's existing documents from the server, hides the submit button and
 * uploads each picked image at once. In registration mode it takes the required list from a
 * serialized ModelManageVehicle and keeps each picked uri on its item. On submit it sends the
 * vehicle details and all compressed images in one multipart service-register call. Each pick runs
 * through one chain: an adapter tap sets docSelectedPos, storage permission is checked, the
 * gallery opens, and onActivityResult reads the result at that position.
 */
package com.evravio.driver.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evravio.driver.MyApp;
import com.evravio.driver.R;
import com.evravio.driver.adapter.AdapterRequiredDocument;
import com.evravio.driver.model.ModelManageVehicle;
import com.evravio.driver.pojo.manageDocumentList.DocumentListItem;
import com.evravio.driver.pojo.manageDocumentList.ManageDocumentListPojo;
import com.evravio.driver.pojo.serviceRegister.ServiceRegisterPojo;
import com.evravio.driver.pojo.serviceTypeDocList.RequiredDocumentListItem;
import com.evravio.driver.pojo.uploadSingleDoc.UploadSingleDocPojo;
import com.evravio.driver.retrofit.RetrofitClient;
import com.evravio.driver.util.CommonUtil;
import com.evravio.driver.util.GPSTrackerUtill;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequiredDocumentActivity extends AppCompatActivity {
    /**
     * Request code passed to the settings dialog shown when permission is denied; when that screen
     * returns, onActivityResult runs the permission check again.
     */
    private static final int PER_CODE = 54455;
    private static final String TAG = "===reqDocs";
    /**
     * Request code for the gallery pick; onActivityResult reads a result as an image only when it
     * has this code and RESULT_OK.
     */
    private static final int REQUEST_IMAGE = 100;

    @BindView(R.id.cl_main_req_doc)
    ConstraintLayout clMainReqDoc;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rv_requiredDoc)
    RecyclerView rvRequiredDoc;
    @BindView(R.id.btn_submit_req_doc)
    Button btnSubmitReqDoc;
    private AdapterRequiredDocument adapterRequiredDocument;
    /**
     * Index of the row tapped last, set by the adapter click before the permission and gallery
     * flow starts. When the image comes back it indexes listRequiredDocument or listDocument,
     * depending on the mode.
     */
    private int docSelectedPos;
    /**
     * Registration-mode list taken from modelManageVehicle; each item's docUri stays null until an
     * image is picked for it, and isUploadedAllDocs relies on that.
     */
    private List<RequiredDocumentListItem> listRequiredDocument;
    /**
     * Set only in registration mode; both setDocList's registration branch and the register call
     * read it.
     */
    private ModelManageVehicle modelManageVehicle;
    private GPSTrackerUtill gpsTrackerUtil;
    /**
     * First fetched in initialization and fetched again just before registering; a null value
     * sends 0.0 coordinates.
     */
    private Location location;
    /**
     * Mode flag; it stays false when the intent lacks the extra, which selects registration mode.
     */
    private boolean isUserFromHomeScreen;
    /**
     * Home-mode list, filled from the manage-documents response and overwritten field by field
     * after each single upload.
     */
    private List<DocumentListItem> listDocument;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_requeried_documnet);
        ButterKnife.bind(this);

        initUI();
    }

    /**
     * getIntentData must run first, because the mode flag and modelManageVehicle it sets decide
     * the branch below and what setDocList reads.
     */
    private void initUI() {
        getIntentData();
        initialization();

        // In home mode the adapter is built only once the server list arrives, since setDocList
        // passes listDocument to it. Submit is hidden because each document uploads on its own.
        if (isUserFromHomeScreen) {
            btnSubmitReqDoc.setVisibility(View.GONE);
            callManageDocumentsListApi();
        } else {
            setDocList();
        }
    }

    /**
     * Sends the driver id, access token and driver service id from preferences, and shows the
     * small progress bar rather than the full overlay. On success it stores the list and builds
     * the adapter; every other path hides the bar and shows a message. When offline only a
     * snackbar appears, so the list stays empty.
     */
    private void callManageDocumentsListApi() {
        if (CommonUtil.isInternetConnected(this)) {
            loadingVisibility(false, true, "");
            RetrofitClient.getApiInterface()
                    .callManageDocumentListApi(MyApp.prefUtill.getDriverId(),
                            MyApp.prefUtill.getAccessToken(), MyApp.prefUtill.getDriverServiceId())
                    .enqueue(new Callback<ManageDocumentListPojo>() {
                        @Override
                        public void onResponse(Call<ManageDocumentListPojo> call, Response<ManageDocumentListPojo> response) {
                            if (response.isSuccessful()) {
                                ManageDocumentListPojo pojo = response.body();
                                if (pojo != null) {
                                    String msg = CommonUtil.getApiMsg(RequiredDocumentActivity.this, pojo.getMessageCode());

                                    // isApiStatus decides success from the status, the resolved
                                    // message and the true flag; when it returns false, that same
                                    // message is shown as the bar hides.
                                    if (CommonUtil.isApiStatus(RequiredDocumentActivity.this, pojo.getStatus(), msg, true)) {
                                        listDocument = pojo.getDocumentList();
                                        setDocList();

                                        loadingVisibility(false, false, "");
                                    } else {
                                        loadingVisibility(false, false, msg);
                                    }
                                } else {
                                    loadingVisibility(false, false, getString(R.string.api_fail_msg));

                                }
                            } else
                                loadingVisibility(false, false, getString(R.string.api_fail_msg));

                        }

                        @Override
                        public void onFailure(Call<ManageDocumentListPojo> call, Throwable t) {
                            loadingVisibility(false, false, getString(R.string.api_fail_msg));
                            Log.d(TAG, "onFailure: manageDocs::" + t.getMessage());

                        }
                    });
        } else {
            CommonUtil.snackbarToast(clMainReqDoc, getString(R.string.internet_conn_lost_title));
        }
    }


    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_IMAGE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: " + requestCode + "," + resultCode);
        // A cancelled pick leaves the list and the adapter untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMAGE) {
                String imgPath = CommonUtil.getRealPathFromURI(data.getData(), this);
                File file = new File(imgPath);
                Log.d(TAG, "onActivityResult: file:::" + file);
                Uri uri = Uri.fromFile(file);


                // Home mode uploads straight away. Registration mode only records the uri on the
                // tapped item and shows it in the adapter; the files go out later on submit.
                if (isUserFromHomeScreen) {
                    callUploadSingleDocumentApi(uri);
                } else {
                    listRequiredDocument.get(docSelectedPos).setDocUri(uri);
                    adapterRequiredDocument.setDocImage(uri);
                }
            }
        }

        // This check does not depend on resultCode, so coming back from the settings screen runs
        // the permission check again whatever result that screen reports.
        if (requestCode == PER_CODE) {
            requestStoragePermission();
        }
    }

    /**
     * Compresses to JPEG in a tmp folder under the public Pictures directory. If compression
     * throws IOException, the original file is returned, so callers get a file in either case.
     */
    @NonNull
    private File getCompressFile(File file) {
        try {
            file = new Compressor(this)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES + "/tmp").getAbsolutePath())
                    .compressToFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    // Returns the size of the file behind the uri in megabytes.
    public static double getImageSizeFromUriInMegaByte(@NonNull Context context, @NonNull Uri uri) {
        double fileSize;
        String scheme = uri.getScheme();
        if (scheme.equals(ContentResolver.SCHEME_CONTENT)) {
            InputStream fileInputStream = null;
            try {
                fileInputStream = context.getContentResolver().openInputStream(uri);
                fileSize = fileInputStream != null ? fileInputStream.available() : 0;
                if (fileInputStream != null) fileInputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                fileSize = 0;
            }
        } else if (scheme.equals(ContentResolver.SCHEME_FILE)) {
            fileSize = 0;
            String path = uri.getPath();
            File file = null;
            try {
                file = new File(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
            fileSize = file != null ? file.length() : 0;
        } else fileSize = 0;

        return fileSize / (1024 * 1024);
    }

    /**
     * Builds a multipart request for one document: the compressed image as part "document_file",
     * the access token as a text part, the driver and service ids, and the documentId at
     * docSelectedPos in listDocument. It uses the full overlay. A null uri leaves the file part
     * null.
     */
    private void callUploadSingleDocumentApi(Uri uri) {
        Log.d(TAG, "callUploadSingleDocumentApi: =============================");
        if (CommonUtil.isInternetConnected(this)) {
            loadingVisibility(true, true, "");

            File fileUploadSd = null;

            if (uri != null) {
                fileUploadSd = getCompressFile(new File(uri.getPath()));
            }

            RequestBody docFile = null;
            if (fileUploadSd != null) {
                docFile = RequestBody.create(MediaType.parse("multipart/form-data"), fileUploadSd);
            }

            MultipartBody.Part documentFile = null;
            if (docFile != null) {
                documentFile = MultipartBody.Part.createFormData("document_file", fileUploadSd.getName(), docFile);
            }

            RequestBody accessToken = RequestBody.create(MediaType.parse("text/plain"), MyApp.prefUtill.getAccessToken());

            Log.d(TAG, "callUploadSingleDocumentApi: dId::" + MyApp.prefUtill.getDriverId() + " aToken::" + accessToken + " dServiceId::" + MyApp.prefUtill.getDriverServiceId()
                    + " documentId::" + listDocument.get(docSelectedPos).getDocumentId() + " documentFile::" + documentFile);

            RetrofitClient.getApiInterface()
                    .callUploadSingleDocumentApi(MyApp.prefUtill.getDriverId(), accessToken, MyApp.prefUtill.getDriverServiceId(),
                            listDocument.get(docSelectedPos).getDocumentId(), documentFile)
                    .enqueue(new Callback<UploadSingleDocPojo>() {
                        @Override
                        public void onResponse(Call<UploadSingleDocPojo> call, Response<UploadSingleDocPojo> response) {
                            Log.d(TAG, "onResponse: singleDoc::" + response.body());
                            if (response.isSuccessful()) {
                                UploadSingleDocPojo pojo = response.body();
                                if (pojo != null) {
                                    String msg = CommonUtil.getApiMsg(RequiredDocumentActivity.this, pojo.getMessageCode());

                                    if (CommonUtil.isApiStatus(RequiredDocumentActivity.this, pojo.getStatus(), msg, true)) {

                                        // The response carries the updated document list. Entries
                                        // are matched to listDocument by position, so the response
                                        // order must follow listDocument order for the id, name,
                                        // file and status to land on the right rows.
                                        List<com.evravio.driver.pojo.uploadSingleDoc.DocumentListItem> documentList = pojo.getDocumentList();
                                        for (int i = 0; i < documentList.size(); i++) {

                                            listDocument.get(i).setDocumentId(documentList.get(i).getDocumentId());
                                            listDocument.get(i).setDocumentName(documentList.get(i).getDocumentName());
                                            listDocument.get(i).setDocumentFile(documentList.get(i).getDocumentFile());
                                            listDocument.get(i).setDocumentStatus(documentList.get(i).getDocumentStatus());
                                        }
                                        Log.d(TAG, "onResponse: size::" + listDocument.size());
                                        // The adapter gets the same list reference and the home
                                        // flag, then redraws every row.
                                        adapterRequiredDocument.listDocument = listDocument;
                                        adapterRequiredDocument.isUserFromHomeScreen = true;
                                        adapterRequiredDocument.notifyDataSetChanged();
                                        loadingVisibility(true, false, "");
                                    } else {
                                        loadingVisibility(true, false, msg);
                                    }
                                } else {
                                    loadingVisibility(true, false, getString(R.string.api_fail_msg));
                                }
                            } else
                                loadingVisibility(true, false, getString(R.string.api_fail_msg));
                        }

                        @Override
                        public void onFailure(Call<UploadSingleDocPojo> call, Throwable t) {
                            Log.d(TAG, "onFailure: uploadSingleDoc::" + t.getMessage());

                            loadingVisibility(true, false, getString(R.string.api_fail_msg));
                        }
                    });

        } else {
            CommonUtil.snackbarToast(clMainReqDoc, getString(R.string.internet_conn_lost_title));
        }
    }

    /**
     * Chooses the adapter constructor by mode. Every row click stores its position and then starts
     * the permission flow.
     */
    private void setDocList() {
        if (isUserFromHomeScreen) {
            adapterRequiredDocument = new AdapterRequiredDocument(this, listDocument, isUserFromHomeScreen);
        } else {
            listRequiredDocument = modelManageVehicle.getListRequiredDocument();

            adapterRequiredDocument = new AdapterRequiredDocument(this, listRequiredDocument);
        }
        rvRequiredDoc.setLayoutManager(new LinearLayoutManager(this));
        rvRequiredDoc.setAdapter(adapterRequiredDocument);

        // The lambda parameter has the same name as the field, so the assignment needs this to
        // reach the field.
        adapterRequiredDocument.onItemClickListener(docSelectedPos -> {
            this.docSelectedPos = docSelectedPos;
            requestStoragePermission();
            Log.d(TAG, "onClickListener:");
        });
    }

    /**
     * Asks for read and write external storage through Dexter. If all are granted, the gallery
     * opens. Otherwise the settings dialog is posted 100 ms later on a Handler and comes back
     * under PER_CODE. When a rationale would be shown, the request simply continues without a
     * custom explanation.
     */
    private void requestStoragePermission() {
        Dexter.withActivity(this).withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            Log.d(TAG, "onPermissionsChecked: areAllPermissionsGranted");
                            openGallery();
                        } else {
                            new Handler().postDelayed(() -> {
                                CommonUtil.showSettingsDialog(RequiredDocumentActivity.this, true, PER_CODE);
                            }, 100);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        Log.d(TAG, "onPermissionRationaleShouldBeShown: ");
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives false, which means registration mode. That mode expects
            // "keySelectedServiceData" to hold a ModelManageVehicle, and its getters are called at
            // once in the log line.
            isUserFromHomeScreen = intent.getBooleanExtra("keyIsUserFromHomeScreen", false);

            if (!isUserFromHomeScreen) {
                modelManageVehicle = (ModelManageVehicle) getIntent().getSerializableExtra("keySelectedServiceData");
                Log.d(TAG, "getIntentData: name::" + modelManageVehicle.getManufactureName() + " size::" + modelManageVehicle.getListRequiredDocument().size());
            }
        }
    }

    /**
     * Sets the toolbar title and takes an initial location from GPSTrackerUtill;
     * callServiceRegisterApi fetches it again later.
     */
    private void initialization() {
        tvToolbarTitle.setText(getString(R.string.document));

        gpsTrackerUtil = new GPSTrackerUtill(this);
        location = gpsTrackerUtil.getLocation();
    }

    @OnClick({R.id.btn_submit_req_doc, R.id.iv_toolbar_back})
    public void onClick(View view) {
        // Submit goes ahead only when every required item has a uri, and otherwise shows a
        // snackbar. The button is hidden in home mode, so this branch serves registration mode.
        switch (view.getId()) {
            case R.id.btn_submit_req_doc:
                if (isUploadedAllDocs()) {
                    callServiceRegisterApi();
                } else {
                    CommonUtil.snackbarToast(clMainReqDoc, getString(R.string.upload_all_documents));
                }
                break;
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Fetches the location again, builds the text parts and sends the register call with all the
     * images. On success it saves the response and the service category to preferences. It then
     * opens HomeActivity when serviceStatus is 1, or DriverPendingActivity otherwise, clearing
     * earlier activities.
     */
    private void callServiceRegisterApi() {
        Log.d(TAG, "callServiceRegisterApi: =============================");
        if (CommonUtil.isInternetConnected(this)) {
            loadingVisibility(true, true, "");
            location = gpsTrackerUtil.getLocation();

            // Without a location fix both coordinates go out as 0.0.
            double latitude = location == null ? 0.0 : location.getLatitude();
            double longitude = location == null ? 0.0 : location.getLongitude();

            Log.d(TAG, "openReqDocsActivity: driverID::" + MyApp.prefUtill.getDriverId()
                    + " sCateId::" + modelManageVehicle.getServiceType() + " vTypeId::" + modelManageVehicle.getVehicleTypeId()
                    + " mName::" + modelManageVehicle.getManufactureName() + " modelName::" + modelManageVehicle.getModelName() + " modelYear::" + modelManageVehicle.getModelYear()
                    + " vPlatNo" + modelManageVehicle.getVehiclePlatNo() + " subServiceList{\"bike_ride\":0,\"store_delivery\":1,\"courier_service\":0}" +
                    " noOfSeats::" + modelManageVehicle.getNoOfSeat() + " vColor::" + modelManageVehicle.getVehicleColor() + " handicap::" + modelManageVehicle.getHandicapAccessibility()
                    + " sWeight::" + modelManageVehicle.getSupportWeight()
                            + " docId::" + getDocId() + " docList::" + getDocList()
            );

            // String fields are wrapped as text/plain RequestBody parts, while ids, coordinates,
            // seats and the handicap flag are passed to the call as they are.
            RequestBody aToken = RequestBody.create(MediaType.parse("text/plain"), MyApp.prefUtill.getAccessToken());
            RequestBody manufactureName = RequestBody.create(MediaType.parse("text/plain"), modelManageVehicle.getManufactureName());
            RequestBody modelName = RequestBody.create(MediaType.parse("text/plain"), modelManageVehicle.getModelName());
            RequestBody modelYear = RequestBody.create(MediaType.parse("text/plain"), modelManageVehicle.getModelYear());
            RequestBody vehiclePlatNo = RequestBody.create(MediaType.parse("text/plain"), modelManageVehicle.getVehiclePlatNo());
            // The bike sub-services chosen on SelectServiceType go out; without them a fixed
            // store-delivery JSON is sent.
            RequestBody subServiceList = !CommonUtil.isStringEmpty(modelManageVehicle.getBikeRideSubServiceType()) ? RequestBody.create(MediaType.parse("text/plain"), modelManageVehicle.getBikeRideSubServiceType()) : RequestBody.create(MediaType.parse("text/plain"), "{\"bike_ride\":0,\"store_delivery\":1,\"courier_service\":0}");
            // An empty color or weight still sends a part, with empty text, rather than leaving it
            // out.
            RequestBody vColor = !CommonUtil.isStringEmpty(modelManageVehicle.getVehicleColor()) ? RequestBody.create(MediaType.parse("text/plain"), modelManageVehicle.getVehicleColor()) : RequestBody.create(MediaType.parse("text/plain"), "");
            RequestBody supportWeight = !CommonUtil.isStringEmpty(modelManageVehicle.getSupportWeight()) ? RequestBody.create(MediaType.parse("text/plain"), modelManageVehicle.getSupportWeight()) : RequestBody.create(MediaType.parse("text/plain"), "");
            // The comma list from getDocId and the file parts from getDocList are built in the
            // same item order, so the nth id goes with the nth file part.
            String docId = getDocId();
            RequestBody documentId = !CommonUtil.isStringEmpty(docId) ? RequestBody.create(MediaType.parse("text/plain"), docId) : RequestBody.create(MediaType.parse("text/plain"), docId);
            Log.d(TAG, "callServiceRegisterApi: ");
            RetrofitClient.getApiInterface()
                    .callServiceRegisterApi(MyApp.prefUtill.getDriverId(), aToken, modelManageVehicle.getServiceType(),
                            latitude, longitude, modelManageVehicle.getVehicleTypeId(), manufactureName, modelName,
                            modelYear, vehiclePlatNo, subServiceList, modelManageVehicle.getNoOfSeat(), vColor,
                            modelManageVehicle.getHandicapAccessibility(), supportWeight, documentId, getDocList())
                    .enqueue(new Callback<ServiceRegisterPojo>() {
                        @Override
                        public void onResponse(@NonNull Call<ServiceRegisterPojo> call, @NonNull Response<ServiceRegisterPojo> response) {
                            Log.d(TAG, "onResponse: " + response);
                            if (response.isSuccessful()) {

                                Log.e("response", "" + response.body());
                                ServiceRegisterPojo pojo = response.body();
                                if (pojo != null) {

                                    String msg = CommonUtil.getApiMsg(RequiredDocumentActivity.this, pojo.getMessageCode());

                                    if (CommonUtil.isApiStatus(RequiredDocumentActivity.this, pojo.getStatus(), msg, true)) {

                                        storeDataInPref(pojo);
                                        // The service type from the model is saved alongside the
                                        // fields stored from the response.
                                        MyApp.prefUtill.setSelectedServiceCateId(modelManageVehicle.getServiceType());

                                        if (pojo.getServiceStatus() == 1)
                                            CommonUtil.openActivityWithClearPreviousActivity(RequiredDocumentActivity.this, new HomeActivity());
                                        else
                                            CommonUtil.openActivityWithClearPreviousActivity(RequiredDocumentActivity.this, new DriverPendingActivity());

                                        loadingVisibility(true, false, "");
                                    } else {
                                        loadingVisibility(true, false, msg);
                                    }
                                } else {
                                    loadingVisibility(true, false, getString(R.string.api_fail_msg));
                                }
                            } else
                                loadingVisibility(true, false, getString(R.string.api_fail_msg));
                        }

                        @Override
                        public void onFailure(@NonNull Call<ServiceRegisterPojo> call, @NonNull Throwable t) {
                            Log.d(TAG, "onFailure: " + t.getMessage());
                            loadingVisibility(true, false, getString(R.string.api_fail_msg));
                        }
                    });
        } else {
            // When offline, the snackbar is anchored on the overlay layout, and no progress is
            // shown.
            CommonUtil.snackbarToast(rlProgressbarFull, getString(R.string.internet_conn_lost_title));
        }
    }

    /**
     * Copies the service id, service status, current status, service, and vehicle type icon and
     * name into preferences. The driver service id stored here is the value that home-mode calls
     * later read.
     */
    private void storeDataInPref(ServiceRegisterPojo pojo) {
        MyApp.prefUtill.setDriverServiceId(pojo.getDriverServiceId());
        MyApp.prefUtill.setServiceStatus(pojo.getServiceStatus());
        Log.d(TAG, "storeDataInPref: dStatus===" + pojo.getDriverCurrentStatus());
        MyApp.prefUtill.setDriverCurrentStatus(pojo.getDriverCurrentStatus());
        MyApp.prefUtill.setDriverService(pojo.getDriverService());
        MyApp.prefUtill.setVehicleTypeIcon(pojo.getVehicleTypeIcon());
        MyApp.prefUtill.setVehicleTypeName(pojo.getVehicleTypeName());
    }

    /**
     * Returns true only when every item has a docUri; an empty list also returns true.
     */
    private boolean isUploadedAllDocs() {
        for (int i = 0; i < listRequiredDocument.size(); i++) {
            if (listRequiredDocument.get(i).getDocUri() == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Joins the document ids with commas in list order; ids 3, 7 and 9 give "3,7,9", and an empty
     * list gives "".
     */
    private String getDocId() {
        String docId = "";
        for (int i = 0; i < listRequiredDocument.size(); i++) {
            if (i == 0) {
                docId = String.valueOf(listRequiredDocument.get(i).getDocumentId());
            } else
                docId = docId + "," + listRequiredDocument.get(i).getDocumentId();
        }
        return docId;
    }

    /**
     * Adds one part named "document_list[]" per item, in the same order as getDocId; an item
     * without a uri adds a null entry.
     */
    private List<MultipartBody.Part> getDocList() {
        List<MultipartBody.Part> docListImage = new ArrayList<>();

        for (int i = 0; i < listRequiredDocument.size(); i++) {
            docListImage.add(prepareFilePart("document_list[]", listRequiredDocument.get(i).getDocUri()));
            Log.d(TAG, "uploadImages: images===============::" + docListImage.get(i));
        }
        return docListImage;
    }

    /**
     * Returns null for a null uri. Otherwise it builds a File from the uri path, compresses it,
     * and sends it as multipart/form-data under the compressed file's name.
     */
    private MultipartBody.Part prepareFilePart(String partName, Uri fileUri) {
        File file = null;
        if (fileUri != null) {
            file = new File(fileUri.getPath());
        }
        if (file == null) {
            return null;
        }

        // For compress image
        file = getCompressFile(file);
        Log.d(TAG, "prepareFilePart: file::" + file);
        RequestBody fileReqBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        Map<String, RequestBody> map = new HashMap<>();
        map.put("dirname", fileReqBody);

        return MultipartBody.Part.createFormData(partName, file.getName(), fileReqBody);
    }

    /**
     * isFullPbar chooses the full overlay or the small bar. visibility true shows it, and false
     * hides it and then shows msg as a snackbar if msg is not empty. For example, (false, false,
     * "") hides the small bar without a message, while (true, false, msg) hides the overlay and
     * shows msg.
     */
    private void loadingVisibility(boolean isFullPbar, boolean visibility, String msg) {
        if (visibility) {
            if (isFullPbar)
                rlProgressbarFull.setVisibility(View.VISIBLE);
            else
                progressBar.setVisibility(View.VISIBLE);
        } else {
            if (isFullPbar)
                rlProgressbarFull.setVisibility(View.GONE);
            else
                progressBar.setVisibility(View.GONE);

            if (!CommonUtil.isStringEmpty(msg))
                CommonUtil.snackbarToast(rlProgressbarFull, msg);
        }
    }

}
