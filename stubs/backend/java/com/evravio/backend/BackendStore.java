/*
 * Stand-in for the driver backend and the directions service (this file: its storage). Holds, in
 * memory, what the backend knows: the fixed data read from stubs/backend/data.json, and the
 * drivers, their services, documents, rides, uploaded files and the one-time codes "sent by SMS".
 * BackendServer reads and changes it under one lock.
 */
package com.evravio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * The backend's state: fixed data, drivers, rides, files and sent codes.
 */
final class BackendStore {

    /** A driver's account and session. */
    static final class Driver {
        int id;
        String name = "", email = "", password, contactNumber = "";
        int gender;
        String loginType = "email", deviceToken = "";
        /** Login type ("google", "facebook") to the account id of that sign-in service. */
        final Map<String, String> socialIds = new HashMap<>();
        String language = "en", countryCode = "", currency = "";
        boolean contactVerified, emailVerified = true, blocked;
        String contactOtp, resetOtp, emailLinkCode;
        String profileImage = "";
        int currentStatus; // 0 offline, 1 online, 2 on a ride
        double lat, lng;
        final Set<String> tokens = new HashSet<>();
        String accountNumber = "", holderName = "", bankName = "", bankLocation = "", paymentEmail = "", bicSwiftCode = "";
        double walletBalance;
        Service service;
    }

    /** The service a driver registered: vehicle, documents and approval. */
    static final class Service {
        int id, categoryId, vehicleTypeId;
        String manufactureName = "", modelName = "", modelYear = "", plateNo = "", color = "", supportWeight = "";
        int seats, handicap;
        String subServices = "";
        int status; // 0 pending, 1 approved
        /** Document id to its stored copy, in the order of the category's required documents. */
        final Map<Integer, Document> documents = new LinkedHashMap<>();
    }

    /** One required document of a service. */
    static final class Document {
        int id;
        String name;
        String file = ""; // path under the server, "" when none
        int status = 3; // 0 pending, 1 approved, 2 rejected, 3 no document
    }

    /** A ride request and, once accepted, the ride. */
    static final class Ride {
        int id, driverId, categoryId, customerId, type, status; // status 0 = requested, not accepted
        String bookingNo, paymentType;
        String userName, userContact;
        String pickupAddress, destinationAddress;
        double pickupLat, pickupLng, destLat, destLng;
        String storeName, storeContact;
        String scheduledAt; // "yyyy-MM-dd HH:mm:ss" for type 1
        Date createdAt = new Date();
        final List<double[]> route = new ArrayList<>();
        JsonArray items = new JsonArray(); // delivery: {product_name, price, num_of_items}
        JsonObject parcel; // courier details, category 4
        String cancelReason = "", cancelBy = "";
        int userRating;
        String driverComment = "";
        boolean rated;
        float customerRating;
        String customerComment = "";
        int ratingId;
        Date ratedAt;
    }

    /** A stored upload. */
    static final class StoredFile {
        final byte[] bytes;
        final String name;

        StoredFile(byte[] bytes, String name) {
            this.bytes = bytes;
            this.name = name;
        }
    }

    final JsonObject data;
    final Map<Integer, Driver> drivers = new LinkedHashMap<>();
    final Map<Integer, Ride> rides = new LinkedHashMap<>();
    final Map<String, StoredFile> files = new HashMap<>();
    /** The last code sent to each contact number (digits only). */
    final Map<String, String> smsByNumber = new HashMap<>();
    private final Random random = new Random();
    int nextDriverId = 1, nextServiceId = 1, nextRideId = 1, nextFileId = 1, nextRatingId = 1;

    BackendStore(JsonObject data) {
        this.data = data;
    }

    /** Reads the fixed data file. */
    static BackendStore load(Path dataFile) throws IOException {
        String json = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        return new BackendStore(JsonParser.parseString(json).getAsJsonObject());
    }

    // ---------------------------------------------------------------- drivers and codes

    Driver newDriver() {
        Driver d = new Driver();
        d.id = nextDriverId++;
        drivers.put(d.id, d);
        return d;
    }

    /** A new access token for the driver, kept until logout. */
    String newToken(Driver d) {
        String token = UUID.randomUUID().toString().replace("-", "");
        d.tokens.add(token);
        return token;
    }

    Driver driverByEmail(String email) {
        if (email == null || email.trim().isEmpty()) return null;
        for (Driver d : drivers.values())
            if (d.email.equalsIgnoreCase(email.trim())) return d;
        return null;
    }

    Driver driverByNumber(String number) {
        String key = numberKey(number);
        if (key.isEmpty()) return null;
        for (Driver d : drivers.values())
            if (numberKey(d.contactNumber).equals(key)) return d;
        return null;
    }

    Driver driverBySocialId(String loginType, String socialId) {
        if (socialId == null || socialId.isEmpty()) return null;
        for (Driver d : drivers.values())
            if (socialId.equals(d.socialIds.get(loginType))) return d;
        return null;
    }

    /** The last ten digits of a number, so "+1 415 555 0101" and "4155550101" match. */
    static String numberKey(String number) {
        if (number == null) return "";
        String digits = number.replaceAll("\\D", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    /** Makes a four-digit code and "sends it by SMS" to the number: it is kept for the operator. */
    String sendSms(String number) {
        String code = String.format("%04d", random.nextInt(10000));
        smsByNumber.put(numberKey(number), code);
        return code;
    }

    /** A code for a verification link "sent by email". */
    String newLinkCode() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---------------------------------------------------------------- fixed data

    JsonObject byId(String list, String idKey, int id) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get(idKey).getAsInt() == id) return o;
        }
        return null;
    }

    JsonObject category(int id) {
        return byId("service_categories", "id", id);
    }

    JsonObject vehicleType(int id) {
        return byId("vehicle_types", "id", id);
    }

    JsonObject customer(int id) {
        return byId("customers", "id", id);
    }

    List<JsonObject> vehicleTypes(int categoryId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("vehicle_types")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("service_category_id").getAsInt() == categoryId) list.add(o);
        }
        return list;
    }

    List<JsonObject> requiredDocuments(int categoryId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("required_documents")) {
            JsonObject o = e.getAsJsonObject();
            for (JsonElement c : o.getAsJsonArray("service_category_ids"))
                if (c.getAsInt() == categoryId) list.add(o);
        }
        return list;
    }

    /** The store that sells for a delivery category, or null. */
    JsonObject storeFor(int categoryId) {
        for (JsonElement e : data.getAsJsonArray("stores")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("service_category_id").getAsInt() == categoryId) return o;
        }
        return null;
    }

    JsonObject parcel(int index) {
        JsonArray parcels = data.getAsJsonArray("parcels");
        return parcels.get(index % parcels.size()).getAsJsonObject();
    }

    /** True for the delivery categories (5 to 10). */
    static boolean isDelivery(int categoryId) {
        return categoryId >= 5 && categoryId <= 10;
    }

    // ---------------------------------------------------------------- files

    /** Keeps an upload and returns its path under the server, e.g. "files/3/licence.jpg". */
    String storeFile(byte[] bytes, String fileName) {
        String safe = fileName == null || fileName.isEmpty() ? "file" : fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "files/" + (nextFileId++) + "/" + safe;
        files.put(path, new StoredFile(bytes, safe));
        return path;
    }
}
