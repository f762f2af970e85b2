/*
 * Maps one vehicle type list entry from JSON via Gson, keyed by vehicle_type_id and
 * vehicle_type_name; a missing id stays 0, a missing name stays null, and toString renders both
 * under their JSON key names.
 */
package com.evravio.driver.pojo.serviceTypeDocList;

import com.google.gson.annotations.SerializedName;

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

	@Override
 	public String toString(){
		return 
			"VehicleTypeListItem{" + 
			"vehicle_type_id = '" + vehicleTypeId + '\'' + 
			",vehicle_type_name = '" + vehicleTypeName + '\'' + 
			"}";
		}
}
