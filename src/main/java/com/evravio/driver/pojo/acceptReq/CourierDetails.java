/*
 * A Gson-mapped block describing a courier job: recipient name and contact number, house name,
 * goods height, width and weight, a description and a delivery instruction. Gson matches each
 * field to the JSON key in its SerializedName annotation and leaves unmatched fields at their
 * defaults, null for strings and 0 for ints. Goods height, width and weight are ints, so a
 * fractional JSON value such as 2.5 makes Gson fail while parsing instead of rounding it. The
 * accessors only store and return values.
 */
package com.evravio.driver.pojo.acceptReq;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable like its sibling classes, so an AcceptReqPojo that holds one can be written out.
 */
public class CourierDetails implements Serializable {

    /**
     * A String, so a leading plus sign or leading zeros in the number survive parsing.
     */
    @SerializedName("recipient_contact_number")
    private String recipientContactNumber;

    @SerializedName("house_name")
    private String houseName;

    /**
     * Zero both when the JSON sends 0 and when goods_height is missing, since a primitive has no
     * null.
     */
    @SerializedName("goods_height")
    private int goodsHeight;

    @SerializedName("goods_width")
    private int goodsWidth;

    @SerializedName("description")
    private String description;

    /**
     * Free text passed through unchanged; null when the key is absent.
     */
    @SerializedName("delivery_instruction")
    private String deliveryInstruction;

    @SerializedName("recipient_name")
    private String recipientName;

    /**
     * Same int rules as the dimensions: no unit is stored, and a missing key yields 0.
     */
    @SerializedName("goods_weight")
    private int goodsWeight;

    public void setRecipientContactNumber(String recipientContactNumber) {
        this.recipientContactNumber = recipientContactNumber;
    }

    public String getRecipientContactNumber() {
        return recipientContactNumber;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setGoodsHeight(int goodsHeight) {
        this.goodsHeight = goodsHeight;
    }

    public int getGoodsHeight() {
        return goodsHeight;
    }

    public void setGoodsWidth(int goodsWidth) {
        this.goodsWidth = goodsWidth;
    }

    public int getGoodsWidth() {
        return goodsWidth;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setGoodsWeight(int goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public int getGoodsWeight() {
        return goodsWeight;
    }

    public String getDeliveryInstruction() {
        return deliveryInstruction;
    }

    public void setDeliveryInstruction(String deliveryInstruction) {
        this.deliveryInstruction = deliveryInstruction;
    }

    /**
     * Prints all eight fields under their JSON key names, quoting even the int values, for example
     * goods_weight = '5'.
     */
    @Override
    public String toString() {
        return
                "CourierDetails{" +
                        "recipient_contact_number = '" + recipientContactNumber + '\'' +
                        ",house_name = '" + houseName + '\'' +
                        ",goods_height = '" + goodsHeight + '\'' +
                        ",goods_width = '" + goodsWidth + '\'' +
                        ",description = '" + description + '\'' +
                        ",delivery_instruction = '" + deliveryInstruction + '\'' +
                        ",recipient_name = '" + recipientName + '\'' +
                        ",goods_weight = '" + goodsWeight + '\'' +
                        "}";
    }
}
