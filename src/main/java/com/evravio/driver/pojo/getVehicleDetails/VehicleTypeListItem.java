package com.evravio.driver.pojo.getVehicleDetails;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one entry of the vehicle type array: a numeric type id and its display name, each bound to
 * its JSON key for Gson.
 */
public class VehicleTypeListItem{

	@SerializedName("vehicle_type_id")
	private int vehicleTypeId;

	@SerializedName("vehicle_type_name")
	private String vehicleTypeName;

	public void setVehicleTypeId(int vehicleTypeId){
		this.vehicleTypeId = vehicleTypeId;
	}

	public int getVehicleTypeId(){
		return vehicleTypeId;
	}

	public void setVehicleTypeName(String vehicleTypeName){
		this.vehicleTypeName = vehicleTypeName;
	}

	public String getVehicleTypeName(){
		return vehicleTypeName;
	}

	/**
	 * Also used when the parent object prints its list, because List.toString calls this method
	 * for each element.
	 */
	@Override
 	public String toString(){
		return 
			"VehicleTypeListItem{" + 
			"vehicle_type_id = '" + vehicleTypeId + '\'' + 
			",vehicle_type_name = '" + vehicleTypeName + '\'' + 
			"}";
		}
}
