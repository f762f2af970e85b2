/*
 * Shows a form where a driver picks a vehicle type and enters manufacturer, model, model year and
 * plate number. It runs in one of two modes, chosen by an intent extra. Coming from the home
 * screen, it loads the stored vehicle details, fills the form, and Save sends an update request.
 * Otherwise it loads the vehicle types and required documents for the given service type, and Save
 * passes a ModelManageVehicle on to RequiredDocumentActivity. Both modes fill listVehicleType,
 * which feeds the type spinner after a hint at position 0, so spinner position p always maps to
 * list index p-1.
 */
package com.evravio.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evravio.driver.MyApp;
import com.evravio.driver.R;
import com.evravio.driver.model.ModelManageVehicle;
import com.evravio.driver.pojo.getVehicleDetails.GetVehicleDetailsPojo;
import com.evravio.driver.pojo.serviceTypeDocList.RequiredDocumentListItem;
import com.evravio.driver.pojo.serviceTypeDocList.ServiceTypeDocListPojo;
import com.evravio.driver.pojo.serviceTypeDocList.VehicleTypeListItem;
import com.evravio.driver.pojo.updateVehicleDetails.UpdateVehicleDetailsPojo;
import com.evravio.driver.retrofit.RetrofitClient;
import com.evravio.driver.util.CommonUtil;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManageVehicleActivity extends AppCompatActivity {

    /**
     * Log tag shared by all debug output in this activity.
     */
    private static final String TAG = "===manageVehicle";
    /**
     * Tool Bar Views
     */
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    /**
     * Main Layout Views
     */
    @BindView(R.id.spn_manageVehicle_serviceType)
    Spinner spnManageVehicleServiceType;
    @BindView(R.id.spn_seat_and_s_weight)
    Spinner spnSeatAndSWeight;
    @BindView(R.id.edt_vehicle_plat_no)
    EditText edtVehiclePlatNo;
    @BindView(R.id.edt_model_name)
    EditText edtModelName;
    @BindView(R.id.edt_model_year)
    EditText edtModelYear;
    @BindView(R.id.edt_manufacture_name)
    EditText edtManufactureName;
    @BindView(R.id.edt_vehicle_color)
    EditText edtVehicleColor;
    @BindView(R.id.chk_manageVehicle_handicapAccess)
    CheckBox chkManageVehicleHandicapAccess;

    /*Other View */
    @BindView(R.id.cl_main_manageVehicle)
    ConstraintLayout clMain;
    @BindView(R.id.shimmer_view)
    ShimmerFrameLayout shimmerView;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.cl_full_layout_MV)
    ConstraintLayout clFullLayout;


    /**
     * Replaced with a new instance on each Save click, so fields from an earlier attempt do not
     * carry over.
     */
    private ModelManageVehicle model;
    private ArrayAdapter serviceAdapter;
    private ArrayAdapter supportAdapter;
    /**
     * Assigned only in callServiceTypeAndDocListApi, so in the home-screen mode it stays
     * unassigned when copied into the model.
     */
    private List<RequiredDocumentListItem> listRequiredDocument;
    /**
     * Holds the vehicle types in spinner order, without the hint entry; the home path appends to
     * it and the document-list path replaces it.
     */
    private List<VehicleTypeListItem> listVehicleType;
    private String bikeRideSubServiceType;
    /**
     * Both arrays put a resource hint label at index 0 and the selectable values after it, which
     * the position lookups below rely on.
     */
    private String[] arSupportWeight,arNoOfSeats;

    /**
     * Defaults to 1 and is overwritten from the intent only when not coming from the home screen;
     * it is sent to the document-list API and stored in the model.
     */
    private int serviceType=1;
    /**
     * Set only by a successful callGetVehicleDetails response; the getPos helpers read it and
     * would fail with a NullPointerException if called earlier.
     */
    private GetVehicleDetailsPojo getVehicleDetailsPojo;
    /**
     * Read from an intent extra with a default of false, so a missing extra selects the
     * registration path.
     */
    private boolean isDriverFromHome;

    /*methods*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_vehicle);
        // Binding must happen before initUI, because initialization and the loaders write to the
        // bound views.
        ButterKnife.bind(this);
        Log.d(TAG, "onCreate: ====manage===");
        initUI();
    }

    //initialize all Work

    private void initUI() {
        // initialization must run first because it creates listVehicleType, which the home path
        // appends to; getIntentData must run before the branch that reads isDriverFromHome.
        initialization();
        getIntentData();
        Log.d(TAG, "initUI: isDriverFromHome::"+isDriverFromHome);
        if(isDriverFromHome){
            callGetVehicleDetails();
        }else{
            callServiceTypeAndDocListApi();
        }
    }

    private void callGetVehicleDetails() {
        // When offline, only a snackbar is shown; the shimmer never starts, so the form keeps its
        // initial visibility.
        if(CommonUtil.isInternetConnected(ManageVehicleActivity.this)){
            // Shimmer mode hides the whole form until the response arrives.
            loadingVisibility(true,true,"");
            RetrofitClient.getApiInterface().callGetVehicleDetailsApi(
                    MyApp.prefUtill.getDriverId(),
                    MyApp.prefUtill.getAccessToken(),
                    MyApp.prefUtill.getDriverServiceId()
            ).enqueue(new Callback<GetVehicleDetailsPojo>() {
                @Override
                public void onResponse(Call<GetVehicleDetailsPojo> call, Response<GetVehicleDetailsPojo> response) {
                    if(response.isSuccessful()){
                        getVehicleDetailsPojo=response.body();
                        if(getVehicleDetailsPojo!=null){
                            String apiMsg=CommonUtil.getApiMsg(ManageVehicleActivity.this,getVehicleDetailsPojo.getMessageCode());
                            // The form is filled only when CommonUtil.isApiStatus accepts the
                            // response status; otherwise the API message is shown.
                            if(CommonUtil.isApiStatus(ManageVehicleActivity.this,getVehicleDetailsPojo.getStatus(),apiMsg,true)){

                                Log.d(TAG, "onResponse: vTypeId::"+getVehicleDetailsPojo.getVehicleTypeId());

                                // Copies each item from the details-response type into the
                                // document-list item type, so bikeSelected and the Save handler
                                // can work on one list whatever the mode.
                                List<com.evravio.driver.pojo.getVehicleDetails.VehicleTypeListItem> list = getVehicleDetailsPojo.getVehicleTypeList();
                                for(int i=0; i<list.size(); i++)
                                {
                                    VehicleTypeListItem  vehicleTypeListItem = new VehicleTypeListItem();
                                    vehicleTypeListItem.setVehicleTypeId(list.get(i).getVehicleTypeId());
                                    vehicleTypeListItem.setVehicleTypeName(list.get(i).getVehicleTypeName());
                                    listVehicleType.add(vehicleTypeListItem);
                                }

                                // The spinner adapter must be built before setAllFieldsData
                                // selects a position in it.
                                setData();
                                setAllFieldsData(getVehicleDetailsPojo);
                                // An empty message makes loadingVisibility show the form again.
                                loadingVisibility(true,false,"");
                            }else{
                                // A non-empty message keeps the form hidden and shows it in a
                                // snackbar.
                                loadingVisibility(true,false,apiMsg);
                            }
                        }else{
                            loadingVisibility(true,false,getString(R.string.api_fail_msg));
                        }
                    }else{
                        loadingVisibility(true,false,getString(R.string.api_fail_msg));
                    }
                }

                @Override
                public void onFailure(Call<GetVehicleDetailsPojo> call, Throwable t) {
                    Log.d(TAG, "onFailure: getVehicleDetails::"+t.getMessage());
                    loadingVisibility(true,false,getString(R.string.api_fail_msg));
                }
            });
        }else{
            CommonUtil.snackbarToast(clMain,getString(R.string.internet_conn_lost_title));
        }
    }

    private void setAllFieldsData(GetVehicleDetailsPojo getVehicleDetailsPojo) {
        // Selects the stored vehicle type, or the hint at 0 if its id is not in the list.
        spnManageVehicleServiceType.setSelection(getPosOfServiceType());
        edtManufactureName.setText(getVehicleDetailsPojo.getManufactureName());
        edtModelName.setText(getVehicleDetailsPojo.getModelName());
        // The model year is converted to text for the EditText, for example 2018 becomes "2018".
        edtModelYear.setText(String.valueOf(getVehicleDetailsPojo.getModelYear()));
        edtVehiclePlatNo.setText(getVehicleDetailsPojo.getVehiclePlatNo());
    }
    /**
     * Searches the response list for the stored vehicle type id and adds one for the hint. For
     * example, id 7 at list index 2 gives spinner position 3. No match gives 0, which the Save
     * handler rejects.
     */
    private int getPosOfServiceType(){
        int selectedVehicleTypeId=getVehicleDetailsPojo.getVehicleTypeId();
        List<com.evravio.driver.pojo.getVehicleDetails.VehicleTypeListItem> list = getVehicleDetailsPojo.getVehicleTypeList();
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).getVehicleTypeId() == selectedVehicleTypeId)
               return i+1;
        }
        return 0;
    }

    /**
     * Compares the stored seat count as text with arNoOfSeats. Because the array already holds the
     * hint at index 0, no offset is added: 4 seats gives "4" at index 4. No match falls back to
     * the hint at 0.
     */
    private int getNumOfSeatPos() {
        for (int i = 0; i < arNoOfSeats.length; i++) {
            if (String.valueOf(getVehicleDetailsPojo.getNoOfSeat()).equals(arNoOfSeats[i])) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Matches the stored support weight by exact string equality, so "700+" gives index 2. Any
     * other spelling, including a value without the plus sign, falls back to 0, the hint.
     */
    public int getPosOfSupportWeight() {
        for (int i = 0; i < arSupportWeight.length; i++) {
            if (arSupportWeight[i].equals(getVehicleDetailsPojo.getSupportWeight())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Uses the shimmer loader because this request fills the whole form.
     */
    private void callServiceTypeAndDocListApi() {
        loadingVisibility(true,true,"");
        // This path does not check for a connection before sending.
        RetrofitClient.getApiInterface().callServiceTypeDocListApi(
                MyApp.prefUtill.getDriverId(),
                MyApp.prefUtill.getAccessToken()
                ,serviceType
        ).enqueue(new Callback<ServiceTypeDocListPojo>() {
            @Override
            public void onResponse(Call<ServiceTypeDocListPojo> call, Response<ServiceTypeDocListPojo> response) {
               if(response.isSuccessful()){
                   ServiceTypeDocListPojo  serviceTypeDocListPojo =response.body();
                   if(serviceTypeDocListPojo !=null){
                       String apiMsg=CommonUtil.getApiMsg(ManageVehicleActivity.this,serviceTypeDocListPojo.getMessageCode());

                       // Both lists are replaced before the status check, so they take the
                       // response contents even when the status is rejected.
                       listVehicleType =serviceTypeDocListPojo.getVehicleTypeList();
                       listRequiredDocument =serviceTypeDocListPojo.getRequiredDocumentList();

                       if(CommonUtil.isApiStatus(ManageVehicleActivity.this,serviceTypeDocListPojo.getStatus(),apiMsg,true)){

                           Log.d(TAG, "onResponse: size::"+serviceTypeDocListPojo.getVehicleTypeList().size());
                           Log.e("devlog","final");

                           // Rebuilds the type spinner from the newly received list.
                           bikeSelected();

                           loadingVisibility(true,false,"");
                       }else{
                           loadingVisibility(true,false,apiMsg);
                       }
                   }else{
                       loadingVisibility(true,false,getString(R.string.api_fail_msg));
                   }
               }else{
                   loadingVisibility(true,false,getString(R.string.api_fail_msg));
               }
            }

            @Override
            public void onFailure(Call<ServiceTypeDocListPojo> call, Throwable t) {
               Log.d(TAG, "onFailure: ::"+t.getMessage());
               loadingVisibility(true,false,getString(R.string.api_fail_msg));
            }
        });
    }

    /**
     * Used by the home path after it fills listVehicleType, so both paths build the spinner the
     * same way.
     */
    private void setData() {
        bikeSelected();
    }

    private void getIntentData() {
        Intent intent=getIntent();
        if(intent!=null){

            // Only the registration path reads the service type and sub-service extras.
            isDriverFromHome =intent.getBooleanExtra("keyIsUserFromHomeScreen",false);

            if(!isDriverFromHome){
                 // The sub-service type comes from the previous screen and may be null if that
                 // extra is missing.
                 serviceType=intent.getIntExtra("serviceType",1);
                 bikeRideSubServiceType=intent.getStringExtra("keyBikeRideSubServiceType");

                 Log.d(TAG, "getIntentData: sType::"+serviceType+" subSer::"+bikeRideSubServiceType);
            }
        }
    }

    private void initialization() {
        tvToolbarTitle.setText(getString(R.string.manage_vehicle));
        model=new ModelManageVehicle();
        // Created here so the home path has a list to append to before any response arrives.
        listVehicleType =new ArrayList<>();

        // The hint labels come from string resources, and the selectable values are fixed strings.
        arSupportWeight= new String[]{getString(R.string.support_weight), "500+", "700+", "1000+", "5000+", "10000+", "20000+"};
        arNoOfSeats= new String[]{getString(R.string.no_of_seat), "1", "2", "3", "4", "5", "6"};
    }


    /**
     * Builds the type spinner adapter. Position 0 stays visible as the closed-spinner hint, but in
     * the dropdown it is a zero-height, hidden TextView, so it cannot be picked.
     */
    private void setServiceType(String[] list ) {
        serviceAdapter= new ArrayAdapter(this,
                android.R.layout.simple_spinner_item, list)
        {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view;
                if (position == 0) {
                    TextView tv = new TextView(getContext());
                    tv.setHeight(0);
                    tv.setVisibility(View.GONE);
                    view = tv;
                } else {
                    // Passing null instead of convertView makes the adapter build a fresh row, so
                    // the hidden position-0 view is never recycled for a real item.
                    view = super.getDropDownView(position, null, parent);
                }
                // Turns off the dropdown scroll bar each time a row is built.
                parent.setVerticalScrollBarEnabled(false);
                return view;
            }
        };

        serviceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnManageVehicleServiceType.setAdapter(serviceAdapter);
    }

    /**
     * Uses the same hidden-hint dropdown approach as setServiceType, for the seats and
     * support-weight spinner.
     */
    private void setSupportType(String[] list ) {
        supportAdapter= new ArrayAdapter(this,
                android.R.layout.simple_spinner_item, list)
        {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view;
                if (position == 0) {
                    TextView tv = new TextView(getContext());
                    tv.setHeight(0);
                    tv.setVisibility(View.GONE);
                    view = tv;
                } else {
                    view = super.getDropDownView(position, null, parent);
                }
                parent.setVerticalScrollBarEnabled(false);
                return view;
            }
        };

        supportAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnSeatAndSWeight.setAdapter(supportAdapter);

    }

    @OnClick({R.id.btn_manageVehicleSave, R.id.iv_toolbar_back})
    public void onClick(View view){
        // Save and toolbar back are the only click targets bound here.
        switch (view.getId()){
            case R.id.btn_manageVehicleSave:
                checkDataAndOpenReqDocsActivity();
                break;
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
        }
    }

    //check and  open RequiredActivity

    private void checkDataAndOpenReqDocsActivity() {
        // Position 0 is the hint, so it means no vehicle type was chosen.
        int itemPosition=spnManageVehicleServiceType.getSelectedItemPosition();

        if(itemPosition==0){
            CommonUtil.snackbarToast(clFullLayout,getString(R.string.select_any_bike_type));
        }else{
            model = new ModelManageVehicle();

            model.setServiceType(serviceType);
            model.setBikeRideSubServiceType(bikeRideSubServiceType);
            // Converts the spinner position back to a list index; position 1 reads
            // listVehicleType.get(0).
            model.setVehicleTypeId(listVehicleType.get(itemPosition-1).getVehicleTypeId());
            model.setManufactureName(edtManufactureName.getText().toString());
            model.setModelName(edtModelName.getText().toString());
            model.setModelYear(edtModelYear.getText().toString());
            model.setVehiclePlatNo(edtVehiclePlatNo.getText().toString());
            model.setListRequiredDocument(listRequiredDocument);

            // On a validation failure nothing is sent or opened; the first empty field shows its
            // error instead.
            if (isCompleteAllField(model)) {
                if (isDriverFromHome) {
                    callUpdateVehicleDetails();
                } else {
                    openReqDocsActivity(model);
                }
            }
        }
    }

    //call update vehicl details API

    private void callUpdateVehicleDetails() {
        // The update uses the progress overlay instead of the shimmer, so the filled form stays in
        // place behind it.
        if(CommonUtil.isInternetConnected(ManageVehicleActivity.this)){
            loadingVisibility(false,true,"");

            Log.d(TAG, "callUpdateVehicleDetails: dId::"+MyApp.prefUtill.getDriverId()+
                    " dServiceId::"+MyApp.prefUtill.getDriverServiceId()+
                    " vTypeId"+model.getVehicleTypeId()+
                    " manuName::"+model.getManufactureName()+
                    " modelName::"+model.getModelName()+
                    " modelYear::"+model.getModelYear()+
                    " vPlatNo::"+model.getVehiclePlatNo()+
                    " vColor::"+model.getVehicleColor()+
                    " handi::"+model.getHandicapAccessibility()+
                    " sWeight::"+model.getSupportWeight()+
                    " noOfSeat::"+model.getNoOfSeat());


            // Vehicle color, handicap access, support weight and seat count come from the model,
            // but checkDataAndOpenReqDocsActivity sets none of them, so their values are whatever
            // ModelManageVehicle holds by itself.
            RetrofitClient.getApiInterface().callUpdateVehicleDetailsApi(
                    MyApp.prefUtill.getDriverId(),
                    MyApp.prefUtill.getAccessToken(),
                    MyApp.prefUtill.getDriverServiceId(),
                    model.getVehicleTypeId(),
                    model.getManufactureName(),
                    model.getModelName(),
                    model.getModelYear(),
                    model.getVehiclePlatNo(),
                    model.getVehicleColor(),
                    model.getHandicapAccessibility(),
                    model.getSupportWeight(),
                    model.getNoOfSeat()
            ).enqueue(new Callback<UpdateVehicleDetailsPojo>() {
                @Override
                public void onResponse(Call<UpdateVehicleDetailsPojo> call, Response<UpdateVehicleDetailsPojo> response) {
                    if(response.isSuccessful()){
                       UpdateVehicleDetailsPojo updateVehicleDetailsPojo=response.body();
                       if(updateVehicleDetailsPojo !=null){
                           String apiMsg = CommonUtil.getApiMsg(ManageVehicleActivity.this,updateVehicleDetailsPojo.getMessageCode());
                           if(CommonUtil.isApiStatus(ManageVehicleActivity.this,updateVehicleDetailsPojo.getStatus(),apiMsg,true)){

                               // Saves the returned vehicle type icon and name in prefUtill.
                               MyApp.prefUtill.setVehicleTypeIcon(updateVehicleDetailsPojo.getVehicleTypIcon());
                               MyApp.prefUtill.setVehicleTypeName(updateVehicleDetailsPojo.getVehicleTypeName());

                               // Hides the overlay before the success snackbar, so the message is
                               // not covered.
                               loadingVisibility(false,false,"");

                               CommonUtil.snackbarToast(clMain,getString(R.string.upload_manage_vehicle_success_msg));

                           }else{
                               loadingVisibility(false,false,apiMsg);
                           }
                       }else{
                           loadingVisibility(false,false,getString(R.string.api_fail_msg));
                       }
                    }else{
                        loadingVisibility(false,false,getString(R.string.api_fail_msg));
                    }
                }

                @Override
                public void onFailure(Call<UpdateVehicleDetailsPojo> call, Throwable t) {
                    Log.d(TAG, "onFailure: updateDetails::"+t.getMessage());
                    loadingVisibility(false,false,getString(R.string.api_fail_msg));
                }
            });
        }else{
            CommonUtil.snackbarToast(clMain,getString(R.string.internet_conn_lost_title));
        }
    }

    /**
     * The whole model travels as one intent extra, so ModelManageVehicle must be serializable
     * through Intent.putExtra.
     */
    private void openReqDocsActivity( ModelManageVehicle selectEditModel) {
        Intent intent=new Intent(ManageVehicleActivity.this,RequiredDocumentActivity.class);
        intent.putExtra("keySelectedServiceData",selectEditModel);
        startActivity(intent);


        // Logged after startActivity; the values are the same ones already stored in the extra.
        Log.d(TAG, "openReqDocsActivity: sCateId::"+serviceType+
                " vTypeId::"+selectEditModel.getVehicleTypeId()+
                " mName::"+selectEditModel.getManufactureName()+
                " modelName::"+selectEditModel.getModelName()+
                " vPlatNo"+selectEditModel.getVehiclePlatNo()+
                " subServiceList"+selectEditModel.getBikeRideSubServiceType()+
                " noOfSeats::"+selectEditModel.getNoOfSeat()+
                " vColor::"+selectEditModel.getVehicleColor()+
                " handicap::"+selectEditModel.getHandicapAccessibility() +
                " sWeight::"+selectEditModel.getSupportWeight());
    }

    /**
     * Checks the fields in form order and stops at the first empty one. For example, with the
     * manufacturer filled and the model name empty, only the model name field shows an error and
     * false is returned.
     */
    private boolean isCompleteAllField(ModelManageVehicle selectEditModel) {

        if (CommonUtil.isStringEmpty(selectEditModel.getManufactureName())) {
            edtManufactureName.setError(getString(R.string.enter_manufacture_name));
            return false;
        }  if (CommonUtil.isStringEmpty(selectEditModel.getModelName())) {
            edtModelName.setError(getString(R.string.enter_model_name));
            return false;
        } if (CommonUtil.isStringEmpty(selectEditModel.getModelYear())) {
            edtModelYear.setError(getString(R.string.enter_model_year));
            return false;
        } if (CommonUtil.isStringEmpty(selectEditModel.getVehiclePlatNo())) {
            edtVehiclePlatNo.setError(getString(R.string.enter_vehicle_plat_no));
            return false;
        }
        return true;
    }

    /*-------------------Service Visibility of bike---------------------*/

    private void bikeSelected() {

        // Hides the seat or weight spinner, the color field and the handicap checkbox, leaving
        // only the type spinner and the four text fields.
        spnSeatAndSWeight.setVisibility(View.GONE);
        edtVehicleColor.setVisibility(View.GONE);
        chkManageVehicleHandicapAccess.setVisibility(View.GONE);

        // Makes room for one more entry than the list holds; three vehicle types give four
        // entries, with the hint at index 0.
        String[] vehicleTypeNames= new String[listVehicleType.size()+1];

        for(int i=0;i<(listVehicleType.size()+1);i++){
            if(i==0)
                vehicleTypeNames[i]=getString(R.string.bike_type);
            else
                vehicleTypeNames[i]=listVehicleType.get(i-1).getVehicleTypeName();
        }

        setServiceType(vehicleTypeNames);
    }


    //loading visibility
    private void loadingVisibility(boolean isShimmer, boolean isLoading, String showMsg) {
        // isShimmer chooses between the full-screen shimmer for the initial load and the overlay
        // progress bar for the update. isLoading chooses between showing and hiding it. The
        // message is used only when hiding.
        if (isLoading) {
            if (isShimmer) {
                shimmerView.setVisibility(View.VISIBLE);
                shimmerView.startShimmerAnimation();
                clFullLayout.setVisibility(View.GONE);
            } else {
                rlProgressbarFull.setVisibility(View.VISIBLE);
            }
        } else {
            if (isShimmer) {
                shimmerView.setVisibility(View.GONE);
                shimmerView.stopShimmerAnimation();
                // After the shimmer stops, the form comes back only when there is no error
                // message, so a failed initial load leaves just the snackbar.
                if(CommonUtil.isStringEmpty(showMsg)){
                    clFullLayout.setVisibility(View.VISIBLE);
                }else{
                    clFullLayout.setVisibility(View.GONE);
                }
            } else {
                rlProgressbarFull.setVisibility(View.GONE);
            }
            // Any non-empty message is shown as a snackbar in both modes once loading ends.
            if (!CommonUtil.isStringEmpty(showMsg)) {
                CommonUtil.snackbarToast(clFullLayout, showMsg);
            }
        }
    }

}
