/*
 * Stand-in for the driver backend and the directions service: a small HTTP server on 127.0.0.1
 * (NanoHTTPD, Gson) that answers every endpoint of the app's ApiInterface from its own in-memory
 * state (BackendStore) and its fixed data (stubs/backend/data.json), and the directions query with
 * one route computed from its two points. What people outside the app do (read a code sent by
 * SMS, approve a service, book or cancel a ride, rate a ride, block a driver) is offered as the
 * operator's actions: public methods for tests, console commands when run alone.
 */
package com.evravio.backend;

import com.evravio.backend.BackendStore.Document;
import com.evravio.backend.BackendStore.Driver;
import com.evravio.backend.BackendStore.Ride;
import com.evravio.backend.BackendStore.Service;
import com.evravio.backend.BackendStore.StoredFile;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.Response.Status;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * The backend stand-in. {@code BackendServer.start(0)} listens on a free port of 127.0.0.1;
 * {@link #baseUrl()} serves both the backend and the directions service.
 */
public final class BackendServer {

    // ------------------------------------------------------------------ message codes
    // Each outcome has its own code; res/values/strings_api.xml holds the same texts as api_msg_N.

    private static final String[] MESSAGES = new String[96];

    private static int msg(int code, String text) {
        MESSAGES[code] = text;
        return code;
    }

    static final int M_ERROR = msg(0, "Something went wrong. Please try again.");
    static final int M_LOGIN = msg(1, "You are logged in.");
    static final int M_WRONG_PASSWORD = msg(2, "The password is incorrect.");
    static final int M_NO_EMAIL_ACCOUNT = msg(3, "No account is registered with this email.");
    static final int M_BLOCKED = msg(4, "Your account has been blocked. Please contact support.");
    static final int M_SESSION = msg(5, "Your session has expired. Please log in again.");
    static final int M_REGISTERED = msg(6, "You are registered. A verification code has been sent to your phone.");
    static final int M_EMAIL_TAKEN = msg(7, "This email is already registered.");
    static final int M_NUMBER_TAKEN = msg(8, "This contact number is already registered.");
    static final int M_NO_CONTACT = msg(9, "The contact number is not available.");
    static final int M_INVALID_EMAIL = msg(10, "Please enter a valid email address.");
    static final int M_PASSWORD_SHORT = msg(11, "The password must be at least 6 characters long.");
    static final int M_FIELDS = msg(12, "Please fill in all the required fields.");
    static final int M_CONTACT_VERIFIED = msg(13, "Your contact number has been verified.");
    static final int M_OTP_WRONG = msg(14, "The verification code is incorrect.");
    static final int M_OTP_RESENT = msg(15, "A new verification code has been sent to your phone.");
    static final int M_ALREADY_VERIFIED = msg(16, "Your contact number is already verified.");
    static final int M_RESET_SENT = msg(17, "A code to reset your password has been sent to your phone.");
    static final int M_NO_NUMBER_ACCOUNT = msg(18, "No account is registered with this contact number.");
    static final int M_PASSWORD_RESET = msg(19, "Your password has been reset.");
    static final int M_RESET_WRONG = msg(20, "The reset code is incorrect.");
    static final int M_SOCIAL_SAVED = msg(21, "Your email and contact number have been saved. A verification code has been sent to your phone.");
    static final int M_LOGGED_OUT = msg(22, "You are logged out.");
    static final int M_COUNTRIES = msg(23, "Countries and currencies loaded.");
    static final int M_DOC_LIST = msg(24, "Vehicle types and required documents loaded.");
    static final int M_SERVICE_REGISTERED = msg(25, "Your service has been registered and is waiting for approval.");
    static final int M_SERVICE_EXISTS = msg(26, "You have already registered a service.");
    static final int M_DOCS_MISSING = msg(27, "Please upload all the required documents.");
    static final int M_BAD_VEHICLE_TYPE = msg(28, "Please choose a valid vehicle type.");
    static final int M_SERVICE_PENDING = msg(29, "Your service is waiting for approval.");
    static final int M_SERVICE_APPROVED = msg(30, "Your service has been approved.");
    static final int M_ADD_VEHICLE = msg(31, "Please add your vehicle first.");
    static final int M_ONLINE = msg(32, "You are online now.");
    static final int M_OFFLINE = msg(33, "You are offline now.");
    static final int M_LOCATION = msg(34, "Your location has been updated.");
    static final int M_VEHICLE = msg(35, "Vehicle details loaded.");
    static final int M_VEHICLE_UPDATED = msg(36, "Your vehicle details have been updated.");
    static final int M_DOCUMENTS = msg(37, "Documents loaded.");
    static final int M_DOCUMENT_UPLOADED = msg(38, "Your document has been uploaded and is waiting for approval.");
    static final int M_UNKNOWN_DOCUMENT = msg(39, "This document is not required for your service.");
    static final int M_NO_FILE = msg(40, "Please choose a file to upload.");
    static final int M_BANK = msg(41, "Bank details loaded.");
    static final int M_BANK_UPDATED = msg(42, "Your bank details have been updated.");
    static final int M_BANK_FIELDS = msg(43, "Please enter the account number, the holder's name and the bank name.");
    static final int M_PROFILE_UPDATED = msg(44, "Your profile has been updated.");
    static final int M_PASSWORD_CHANGED = msg(45, "Your password has been changed.");
    static final int M_OLD_WRONG = msg(46, "The old password is incorrect.");
    static final int M_PREFERENCES = msg(47, "Your preferences have been updated.");
    static final int M_ACCEPTED = msg(48, "You have accepted the ride request.");
    static final int M_REQUEST_GONE = msg(49, "This ride request is no longer available.");
    static final int M_RIDE_DETAILS = msg(50, "Ride details loaded.");
    static final int M_RIDE_NOT_FOUND = msg(51, "The ride was not found.");
    static final int M_ARRIVED = msg(52, "You have arrived at the pickup point.");
    static final int M_STARTED = msg(53, "The ride has started.");
    static final int M_COMPLETED = msg(54, "The ride has been completed.");
    static final int M_CANCELLED = msg(55, "The ride has been cancelled.");
    static final int M_CASH_COLLECTED = msg(56, "The cash payment has been collected.");
    static final int M_USER_RATED = msg(57, "Thank you for rating the customer.");
    static final int M_FINISHED = msg(58, "The ride is finished.");
    static final int M_STEP_NOT_ALLOWED = msg(59, "This step is not possible for the ride now.");
    static final int M_INVOICE = msg(60, "Invoice loaded.");
    static final int M_HISTORY = msg(61, "Ride history loaded.");
    static final int M_FEEDBACK = msg(62, "Customer feedback loaded.");
    static final int M_ORDER = msg(63, "Order details loaded.");
    static final int M_SUPPORT = msg(64, "Support pages loaded.");
    static final int M_LINK_SENT = msg(65, "A verification link has been sent to your email.");
    static final int M_VERIFY_EMAIL = msg(66, "Please verify your email address with the link sent to your email.");
    static final int M_RUNNING = msg(67, "You have a running ride.");
    static final int M_NO_RUNNING = msg(68, "You have no running ride.");
    static final int M_SERVICE_NOT_APPROVED = msg(69, "Your service has not been approved yet.");
    static final int M_CONTACT_NOT_VERIFIED = msg(70, "Your contact number is not verified yet.");
    static final int M_PUSH_REQUEST_TITLE = msg(71, "New ride request");
    static final int M_PUSH_REQUEST = msg(72, "A customer has requested a ride.");
    static final int M_PUSH_SCHEDULED_TITLE = msg(73, "New scheduled ride request");
    static final int M_PUSH_SCHEDULED = msg(74, "A customer has booked a scheduled ride.");
    static final int M_PUSH_CANCEL_TITLE = msg(75, "Ride cancelled");
    static final int M_PUSH_CANCEL = msg(76, "The ride has been cancelled by the admin.");
    static final int M_PUSH_REMIND_TITLE = msg(77, "Scheduled ride");
    static final int M_PUSH_REMIND = msg(78, "Your scheduled ride is about to start.");
    static final int M_REASON = msg(79, "Please give a reason for cancelling the ride.");
    static final int M_BAD_CATEGORY = msg(80, "Please choose a valid service category.");
    static final int M_SOCIAL_NEW = msg(81, "Welcome! Please add your email and contact number.");
    static final int M_INVALID_NUMBER = msg(82, "Please enter a valid contact number.");
    static final int M_EMAIL_ALREADY_VERIFIED = msg(83, "Your email address is already verified.");
    static final int M_NOT_APPROVED_ONLINE = msg(84, "Your service is not approved yet, so you cannot go online.");
    static final int M_ALREADY_COMPLETED = msg(85, "This ride has already been completed.");
    // 86 is left unused: the app shows api_msg_87 for it.
    static final int M_BAD_PAYMENT_EMAIL = msg(87, "Please enter a valid payment email address.");
    static final int M_BAD_YEAR = msg(88, "Please enter a valid model year.");
    static final int M_ONLY_CASH = msg(89, "Only a cash ride has its cash collected.");
    static final int M_USE_SOCIAL = msg(90, "This account uses Google or Facebook login.");
    static final int M_NOT_YOUR_REQUEST = msg(91, "This ride request was not sent to you.");
    static final int M_NAME_MISSING = msg(92, "Please enter your name.");
    static final int M_ON_RIDE_OFFLINE = msg(93, "You cannot go offline during a ride.");
    // The wallet's codes have no api_msg_N: the app shows no text for its successes.
    static final int M_WALLET = msg(94, "Wallet balance loaded.");
    static final int M_WALLET_ADDED = msg(95, "The amount has been added to your wallet.");

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /** An answer other than success: the status and message code the app routes on. */
    private static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status, code;

        Refusal(int status, int code) {
            super(MESSAGES[code], null, false, false);
            this.status = status;
            this.code = code;
        }
    }

    /** The NanoHTTPD server, bound to 127.0.0.1. */
    private final class Http extends NanoHTTPD {
        Http(int port) {
            super("127.0.0.1", port);
        }

        @Override
        public Response serve(IHTTPSession session) {
            return handle(session);
        }
    }

    private final BackendStore store;
    private final Http http;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private boolean verbose;
    private final Map<String, Map<String, String>> lastRequests = new ConcurrentHashMap<>();

    private BackendServer(BackendStore store, int port) {
        this.store = store;
        this.http = new Http(port);
    }

    /**
     * Starts the stand-in on 127.0.0.1 (port 0: a free port) with the data file
     * stubs/backend/data.json (system property evravio.backend.data overrides the path).
     */
    public static BackendServer start(int port) throws IOException {
        Path data = Paths.get(System.getProperty("evravio.backend.data", "stubs/backend/data.json"));
        BackendServer server = new BackendServer(BackendStore.load(data), port);
        server.http.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        return server;
    }

    /** "http://127.0.0.1:PORT/": the base URL of the backend and of the directions service. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getListeningPort() + "/";
    }

    /** Stops listening. */
    public void stop() {
        http.stop();
    }

    // ------------------------------------------------------------------ operator's actions

    /** The fields of the last request to this path (e.g. "service-register"), or null. */
    public Map<String, String> lastRequest(String path) {
        return lastRequests.get(path);
    }

    /** The one-time code last "sent by SMS" to this contact number, or null. */
    public String lastSmsCode(String contactNumber) {
        synchronized (store) {
            return store.smsByNumber.get(BackendStore.numberKey(contactNumber));
        }
    }

    /** The one-time code last "sent by SMS" to this driver's contact number, or null. */
    public String lastSmsCode(int driverId) {
        synchronized (store) {
            return lastSmsCode(driver(driverId).contactNumber);
        }
    }

    /** The id of the driver registered with this email, or 0. */
    public int driverId(String email) {
        synchronized (store) {
            Driver d = store.driverByEmail(email);
            return d == null ? 0 : d.id;
        }
    }

    /** The driver's last position that the app sent ({latitude, longitude}), as a dispatcher sees it. */
    public double[] driverLocation(int driverId) {
        synchronized (store) {
            Driver d = driver(driverId);
            return new double[]{d.lat, d.lng};
        }
    }

    /** The currency symbol the driver last chose. */
    public String driverCurrency(int driverId) {
        synchronized (store) {
            return driver(driverId).currency;
        }
    }

    /** Approves the driver's service and its pending documents. */
    public void approveService(int driverId) {
        synchronized (store) {
            Service sv = driver(driverId).service;
            if (sv == null) throw new IllegalStateException("Driver " + driverId + " has registered no service");
            sv.status = 1;
            for (Document doc : sv.documents.values())
                if (doc.status == 0) doc.status = 1;
        }
    }

    /** Blocks the driver: every call of the driver is then answered with status 3. */
    public void blockDriver(int driverId) {
        synchronized (store) {
            driver(driverId).blocked = true;
        }
    }

    /** Marks the driver's email unverified and "sends" a verification link; calls answer status 2 until it is opened. */
    public void requireEmailVerification(int driverId) {
        synchronized (store) {
            Driver d = driver(driverId);
            d.emailVerified = false;
            d.emailLinkCode = store.newLinkCode();
        }
    }

    /** The verification link last "sent by email" to the driver (a GET of it verifies the email), or null. */
    public String verificationLink(int driverId) {
        synchronized (store) {
            Driver d = driver(driverId);
            return d.emailLinkCode == null ? null : baseUrl() + "verify-email?code=" + d.emailLinkCode;
        }
    }

    /**
     * Books a ride request for the driver by the customer of the data file (customerId), in the
     * service category given; type 0 now, type 1 scheduled at scheduleDateTime ("yyyy-MM-dd
     * HH:mm:ss", null: in 30 minutes). Returns the push data payload (notification_type "0"/"1").
     */
    public Map<String, String> bookRide(int driverId, int customerId, int serviceCategoryId, int type, String scheduleDateTime) {
        synchronized (store) {
            Driver d = driver(driverId);
            if (d.service == null || d.service.status != 1)
                throw new IllegalStateException("Driver " + driverId + " has no approved service");
            JsonObject customer = store.customer(customerId);
            if (customer == null) throw new IllegalArgumentException("No customer " + customerId + " in the data file");
            if (store.category(serviceCategoryId) == null)
                throw new IllegalArgumentException("No service category " + serviceCategoryId);
            Ride r = new Ride();
            r.id = store.nextRideId++;
            r.driverId = driverId;
            r.customerId = customerId;
            r.categoryId = serviceCategoryId;
            r.type = type == 1 ? 1 : 0;
            r.bookingNo = "BK" + (1000 + r.id);
            r.paymentType = customer.get("payment_type").getAsString();
            r.userName = customer.get("name").getAsString();
            r.userContact = customer.get("contact_number").getAsString();
            JsonArray addresses = customer.getAsJsonArray("addresses");
            JsonObject home = addresses.get(0).getAsJsonObject();
            JsonObject other = addresses.get(1 % addresses.size()).getAsJsonObject();
            JsonObject shop = BackendStore.isDelivery(serviceCategoryId) ? store.storeFor(serviceCategoryId) : null;
            if (BackendStore.isDelivery(serviceCategoryId) && shop == null)
                throw new IllegalArgumentException("No store sells for category " + serviceCategoryId);
            if (shop != null) {
                setPickup(r, shop);
                setDestination(r, home);
                r.storeName = shop.get("name").getAsString();
                r.storeContact = shop.get("contact_number").getAsString();
                int i = 0;
                for (JsonElement e : shop.getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject().deepCopy();
                    item.addProperty("num_of_items", (i++ % 3) + 1);
                    r.items.add(item);
                }
            } else {
                setPickup(r, home);
                setDestination(r, other);
                r.storeName = r.userName;
                r.storeContact = r.userContact;
                if (serviceCategoryId == 4) r.parcel = store.parcel(r.id);
            }
            if (r.type == 1) {
                Date at = scheduleDateTime == null ? new Date(System.currentTimeMillis() + 30 * 60 * 1000L) : parseDate(scheduleDateTime);
                r.scheduledAt = format(DATE_TIME, at);
            }
            store.rides.put(r.id, r);
            return requestPayload(r);
        }
    }

    /** Cancels the ride from the admin side and returns the push data payload (notification_type "2"). */
    public Map<String, String> cancelRide(int rideId) {
        synchronized (store) {
            Ride r = ride(rideId);
            if (r.status == 4 || r.status == 9 || r.status == 10)
                throw new IllegalStateException("Ride " + rideId + " is already over (status " + r.status + ")");
            r.status = 10;
            r.cancelBy = "Admin";
            r.cancelReason = MESSAGES[M_PUSH_CANCEL];
            Driver d = store.drivers.get(r.driverId);
            if (d.currentStatus == 2) d.currentStatus = 1;
            Map<String, String> m = payload(2, M_PUSH_CANCEL_TITLE, M_PUSH_CANCEL);
            m.put("ride_id", String.valueOf(r.id));
            m.put("service_cat_id", String.valueOf(r.categoryId));
            return m;
        }
    }

    /** Reminds the driver of an accepted ride; returns the push data payload (notification_type "4") that opens it. */
    public Map<String, String> remindRide(int rideId) {
        synchronized (store) {
            Ride r = ride(rideId);
            if (r.status == 0 || r.status == 4 || r.status >= 9)
                throw new IllegalStateException("Ride " + rideId + " is not an accepted ride (status " + r.status + ")");
            Map<String, String> m = payload(4, M_PUSH_REMIND_TITLE, M_PUSH_REMIND);
            m.put("service_cat_id", String.valueOf(r.categoryId));
            m.put("order_id", String.valueOf(r.id));
            return m;
        }
    }

    /** Records the customer's rating (1 to 5) and comment on a completed ride: it shows in ride-feedback. */
    public void rateRide(int rideId, float rating, String comment) {
        synchronized (store) {
            Ride r = ride(rideId);
            if (r.status < 6 || r.status == 10)
                throw new IllegalStateException("Ride " + rideId + " is not completed (status " + r.status + ")");
            r.rated = true;
            r.customerRating = rating;
            r.customerComment = comment == null ? "" : comment;
            r.ratingId = store.nextRatingId++;
            r.ratedAt = new Date();
        }
    }

    private Driver driver(int driverId) {
        Driver d = store.drivers.get(driverId);
        if (d == null) throw new IllegalArgumentException("No driver " + driverId);
        return d;
    }

    private Ride ride(int rideId) {
        Ride r = store.rides.get(rideId);
        if (r == null) throw new IllegalArgumentException("No ride " + rideId);
        return r;
    }

    private static void setPickup(Ride r, JsonObject place) {
        r.pickupAddress = place.get("address").getAsString();
        r.pickupLat = place.get("lat").getAsDouble();
        r.pickupLng = place.get("lng").getAsDouble();
    }

    private static void setDestination(Ride r, JsonObject place) {
        r.destinationAddress = place.get("address").getAsString();
        r.destLat = place.get("lat").getAsDouble();
        r.destLng = place.get("lng").getAsDouble();
    }

    /** The keys every push payload carries: type, title and message, with their codes. */
    private static Map<String, String> payload(int type, int titleCode, int messageCode) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("notification_type", String.valueOf(type));
        m.put("title", MESSAGES[titleCode]);
        m.put("message", MESSAGES[messageCode]);
        m.put("title_code", String.valueOf(titleCode));
        m.put("message_code", String.valueOf(messageCode));
        return m;
    }

    /** The payload of a ride request, read by NewRequestActivity from its extras. */
    private Map<String, String> requestPayload(Ride r) {
        Map<String, String> m = r.type == 1 ? payload(1, M_PUSH_SCHEDULED_TITLE, M_PUSH_SCHEDULED)
                : payload(0, M_PUSH_REQUEST_TITLE, M_PUSH_REQUEST);
        JsonObject category = store.category(r.categoryId);
        m.put("request_id", String.valueOf(r.id));
        m.put("service_category_id", String.valueOf(r.categoryId));
        m.put("service_category_name", category.get("name").getAsString());
        m.put("service_category_icon", iconUrl(category.get("icon").getAsString()));
        m.put("pickup_address", r.pickupAddress);
        m.put("pickup_lat_long", r.pickupLat + "," + r.pickupLng);
        m.put("destination_address", r.destinationAddress);
        m.put("destination_lat_long", r.destLat + "," + r.destLng);
        m.put("store_name", r.storeName);
        m.put("payment_type", r.paymentType);
        m.put("request_timeout", store.data.get("request_timeout").getAsString());
        if (r.type == 1) {
            m.put("schedule_date_time", r.scheduledAt);
            m.put("schedule_display_date_time", format("dd MMM yyyy, hh:mm a", parseDate(r.scheduledAt)));
        }
        if (r.parcel != null) {
            m.put("goods_weight", r.parcel.get("goods_weight").getAsInt() + " kg");
            m.put("goods_height_width", r.parcel.get("goods_height").getAsInt() + " x " + r.parcel.get("goods_width").getAsInt() + " cm");
        }
        return m;
    }

    // ------------------------------------------------------------------ HTTP

    /** Reads the request (query, form or multipart), answers it under the store's lock. */
    private NanoHTTPD.Response handle(NanoHTTPD.IHTTPSession session) {
        String path = session.getUri().replaceFirst("^/+", "");
        try {
            Map<String, String> params = new HashMap<>();
            Map<String, StoredFile> uploads = new LinkedHashMap<>();
            readRequest(session, params, uploads);
            if (verbose) System.out.println("> " + session.getMethod() + " " + path + " " + params.keySet());
            lastRequests.put(path, params);
            synchronized (store) {
                if (session.getMethod() == NanoHTTPD.Method.GET) return get(path, params);
                JsonObject body;
                try {
                    body = post(path, params, uploads);
                } catch (Refusal r) {
                    body = reply(r.status, r.code);
                }
                if (body == null) return json(Status.NOT_FOUND, reply(0, M_ERROR));
                return json(Status.OK, body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return json(Status.INTERNAL_ERROR, reply(0, M_ERROR));
        }
    }

    /**
     * Form fields and query into params; multipart parts: NanoHTTPD keeps every part that has a
     * Content-Type in a temporary file, so those without a file name are text (a Gson-converted
     * part comes as JSON, e.g. "\"\"" for an empty String) and the others are uploads.
     */
    private static void readRequest(NanoHTTPD.IHTTPSession session, Map<String, String> params,
                                    Map<String, StoredFile> uploads) throws IOException, NanoHTTPD.ResponseException {
        Map<String, String> parts = new LinkedHashMap<>();
        if (session.getMethod() == NanoHTTPD.Method.POST) session.parseBody(parts);
        Map<String, List<String>> values = session.getParameters();
        for (Map.Entry<String, List<String>> e : values.entrySet())
            for (String v : e.getValue())
                if (v != null) {
                    params.put(e.getKey(), v);
                    break;
                }
        for (Map.Entry<String, String> e : parts.entrySet()) {
            if (e.getKey().equals("postData")) continue;
            byte[] bytes = e.getValue().isEmpty() ? new byte[0] : Files.readAllBytes(Paths.get(e.getValue()));
            List<String> names = values.get(e.getKey());
            String fileName = names == null || names.isEmpty() ? null : names.get(0);
            if (fileName == null || fileName.isEmpty()) {
                params.put(e.getKey(), unquote(new String(bytes, StandardCharsets.UTF_8)));
            } else {
                params.remove(e.getKey());
                uploads.put(e.getKey(), new StoredFile(bytes, fileName));
            }
        }
    }

    private static String unquote(String v) {
        if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
            try {
                return JsonParser.parseString(v).getAsString();
            } catch (RuntimeException ignored) {
                return v;
            }
        }
        return v;
    }

    private NanoHTTPD.Response json(Status status, JsonObject body) {
        return NanoHTTPD.newFixedLengthResponse(status, "application/json; charset=UTF-8", gson.toJson(body));
    }

    private NanoHTTPD.Response get(String path, Map<String, String> p) throws IOException {
        if (path.equals("maps/api/directions/json")) return json(Status.OK, directions(p));
        if (path.startsWith("files/")) {
            StoredFile f = store.files.get(path);
            if (f == null) return NanoHTTPD.newFixedLengthResponse(Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, "No such file");
            return NanoHTTPD.newFixedLengthResponse(Status.OK, NanoHTTPD.getMimeTypeForFile(f.name),
                    new ByteArrayInputStream(f.bytes), f.bytes.length);
        }
        if (path.startsWith("icons/") && path.endsWith(".png")) {
            String name = path.substring("icons/".length(), path.length() - ".png".length());
            JsonElement colour = store.data.getAsJsonObject("icons").get(name);
            if (colour == null) return NanoHTTPD.newFixedLengthResponse(Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, "No such icon");
            byte[] png = solidPng(Color.decode(colour.getAsString()));
            return NanoHTTPD.newFixedLengthResponse(Status.OK, "image/png", new ByteArrayInputStream(png), png.length);
        }
        if (path.equals("verify-email")) {
            for (Driver d : store.drivers.values())
                if (d.emailLinkCode != null && d.emailLinkCode.equals(p.get("code"))) {
                    d.emailVerified = true;
                    d.emailLinkCode = null;
                    return NanoHTTPD.newFixedLengthResponse(Status.OK, NanoHTTPD.MIME_HTML,
                            "<html><body><p>Your email address is verified. You can go back to the app.</p></body></html>");
                }
            return NanoHTTPD.newFixedLengthResponse(Status.NOT_FOUND, NanoHTTPD.MIME_HTML,
                    "<html><body><p>This link is not valid any more.</p></body></html>");
        }
        return json(Status.NOT_FOUND, reply(0, M_ERROR));
    }

    /** A plain square icon of one colour. */
    private static byte[] solidPng(Color colour) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++)
            for (int y = 0; y < 64; y++) image.setRGB(x, y, colour.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private JsonObject post(String path, Map<String, String> p, Map<String, StoredFile> uploads) {
        switch (path) {
            case "login": return login(p);
            case "social-required-field": return socialRequiredField(p);
            case "register": return register(p);
            case "contact-verification": return contactVerification(p);
            case "resend-otp-contact-verification": return resendOtp(p);
            case "forgot-password-request": return forgotPasswordRequest(p);
            case "forgot-change-password": return forgotChangePassword(p);
            case "check-service-status": return checkServiceStatus(p);
            case "country-and-currency-list": return countryAndCurrencyList();
            case "service-register": return serviceRegister(p, uploads);
            case "update-current-status": return updateCurrentStatus(p);
            case "accept-request": return acceptRequest(p);
            case "update-ride-status": return updateRideStatus(p);
            case "update-current-lat-long": return updateCurrentLatLong(p);
            case "change-password": return changePassword(p);
            case "get-service-type-document-list": return serviceTypeDocumentList(p);
            case "edit-profile": return editProfile(p, uploads);
            case "get-running-service": return runningService(p);
            case "logout": return logout(p);
            case "update-country-and-currency": return updateCountryAndCurrency(p);
            case "manage-document-list": return manageDocumentList(p);
            case "upload-single-document": return uploadSingleDocument(p, uploads);
            case "get-vehicle-details": return vehicleDetails(p);
            case "update-vehicle-details": return updateVehicleDetails(p);
            case "get-bank-details": return bankDetails(p);
            case "update-bank-details": return updateBankDetails(p);
            case "wallet-balance": return walletBalance(p);
            case "ride-history": return rideHistory(p);
            case "ride-details": return rideDetails(p);
            case "delivery-ride-invoice": return deliveryRideInvoice(p);
            case "transport-ride-invoice": return transportRideInvoice(p);
            case "ride-feedback": return rideFeedback(p);
            case "delivery-order-details": return deliveryOrderDetails(p);
            case "support-pages": return supportPages();
            case "resend-verification-link": return resendVerificationLink(p);
            default: return null;
        }
    }

    // ------------------------------------------------------------------ helpers

    private static JsonObject reply(int status, int code) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message_code", code);
        o.addProperty("message", MESSAGES[code]);
        return o;
    }

    private static JsonObject ok(int code) {
        return reply(1, code);
    }

    private static String str(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v.trim();
    }

    /** An int field; "12.0" (a double sent by the app) reads as 12, a missing one as 0. */
    private static int intOf(Map<String, String> p, String key) {
        return (int) doubleOf(p, key);
    }

    private static double doubleOf(Map<String, String> p, String key) {
        try {
            return Double.parseDouble(str(p, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean isEmail(String s) {
        return s.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    private static Date parseDate(String dateTime) {
        try {
            return new SimpleDateFormat(DATE_TIME, Locale.ENGLISH).parse(dateTime);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not a date and time (yyyy-MM-dd HH:mm:ss): " + dateTime);
        }
    }

    private String url(String path) {
        return path == null || path.isEmpty() ? "" : baseUrl() + path;
    }

    private String iconUrl(String icon) {
        return baseUrl() + "icons/" + icon + ".png";
    }

    /** The driver the request names, when its access token is valid and the driver not blocked. */
    private Driver auth(Map<String, String> p) {
        Driver d = store.drivers.get(intOf(p, "driver_id"));
        if (d == null || !d.tokens.contains(str(p, "access_token"))) throw new Refusal(4, M_SESSION);
        if (d.blocked) throw new Refusal(3, M_BLOCKED);
        return d;
    }

    /** As auth, and the driver's email must be verified (status 2 otherwise). */
    private Driver authVerified(Map<String, String> p) {
        Driver d = auth(p);
        if (!d.emailVerified) throw new Refusal(2, M_VERIFY_EMAIL);
        return d;
    }

    private static Service serviceOf(Driver d) {
        if (d.service == null) throw new Refusal(6, M_ADD_VEHICLE);
        return d.service;
    }

    private Ride rideOf(Driver d, int rideId) {
        Ride r = store.rides.get(rideId);
        if (r == null || r.driverId != d.id) throw new Refusal(0, M_RIDE_NOT_FOUND);
        return r;
    }

    private String sms(String number) {
        String code = store.sendSms(number);
        if (verbose) System.out.println("  SMS to " + number + ": code " + code);
        return code;
    }

    /** "Bike ride" or the sub-services flagged 1 in the service's sub_service_list, e.g. "Store delivery". */
    private String serviceName(Service sv) {
        if (sv == null) return "";
        List<String> names = new ArrayList<>();
        try {
            JsonObject flags = JsonParser.parseString(sv.subServices).getAsJsonObject();
            JsonObject subServices = store.data.getAsJsonObject("sub_services");
            for (Map.Entry<String, JsonElement> e : flags.entrySet())
                if (e.getValue().getAsInt() == 1 && subServices.has(e.getKey()))
                    names.add(subServices.get(e.getKey()).getAsString());
        } catch (RuntimeException ignored) {
            // no sub-services: the category names the service
        }
        return names.isEmpty() ? store.category(sv.categoryId).get("name").getAsString() : String.join(", ", names);
    }

    /** The session fields of login, register, forgot-change-password and edit-profile. */
    private JsonObject withDriver(JsonObject o, Driver d, String token, String loginType) {
        Service sv = d.service;
        JsonObject vt = sv == null ? null : store.vehicleType(sv.vehicleTypeId);
        o.addProperty("driver_id", d.id);
        if (token != null) o.addProperty("access_token", token);
        o.addProperty("name", d.name);
        o.addProperty("email", d.email);
        o.addProperty("contact_number", d.contactNumber);
        o.addProperty("gender", d.gender);
        o.addProperty("login_type", loginType);
        o.addProperty("profile_image", url(d.profileImage));
        o.addProperty("driver_verified", d.contactVerified ? 1 : 0);
        o.addProperty("driver_current_status", d.currentStatus);
        o.addProperty("service_status", sv == null ? 4 : sv.status);
        o.addProperty("driver_service_id", sv == null ? 0 : sv.id);
        o.addProperty("driver_service", serviceName(sv));
        o.addProperty("service_category_id", sv == null ? 0 : sv.categoryId);
        o.addProperty("vehicle_type_name", vt == null ? "" : vt.get("name").getAsString());
        o.addProperty("vehicle_type_icon", vt == null ? "" : iconUrl(vt.get("icon").getAsString()));
        return o;
    }

    private static void setPreferences(Driver d, Map<String, String> p) {
        if (!str(p, "select_language").isEmpty()) d.language = str(p, "select_language");
        if (!str(p, "select_country_code").isEmpty()) d.countryCode = str(p, "select_country_code");
        if (!str(p, "select_currency").isEmpty()) d.currency = str(p, "select_currency");
        if (!str(p, "device_token").isEmpty()) d.deviceToken = str(p, "device_token");
    }

    // ------------------------------------------------------------------ account

    private JsonObject login(Map<String, String> p) {
        String type = str(p, "login_type");
        String email = str(p, "email");
        int code = M_LOGIN;
        Driver d;
        if (type.equals("google") || type.equals("facebook")) {
            String socialId = str(p, "login_id");
            d = store.driverBySocialId(type, socialId);
            if (d == null) d = store.driverByEmail(email);
            if (d == null) {
                if (socialId.isEmpty() && email.isEmpty()) throw new Refusal(0, M_FIELDS);
                d = store.newDriver();
                d.name = str(p, "name");
                d.email = email;
                d.loginType = type;
                code = M_SOCIAL_NEW;
            }
            if (!socialId.isEmpty()) d.socialIds.put(type, socialId);
        } else {
            if (email.isEmpty() || str(p, "password").isEmpty()) throw new Refusal(0, M_FIELDS);
            d = store.driverByEmail(email);
            if (d == null) throw new Refusal(0, M_NO_EMAIL_ACCOUNT);
            if (d.password == null) throw new Refusal(0, M_USE_SOCIAL);
            if (!d.password.equals(p.get("password"))) throw new Refusal(0, M_WRONG_PASSWORD);
            type = "email";
        }
        if (d.blocked) throw new Refusal(3, M_BLOCKED);
        setPreferences(d, p);
        return withDriver(ok(code), d, store.newToken(d), type);
    }

    private JsonObject register(Map<String, String> p) {
        String email = str(p, "email"), password = p.get("password"), name = str(p, "name"), number = str(p, "contact_number");
        if (email.isEmpty() || password == null || password.isEmpty() || name.isEmpty() || number.isEmpty())
            throw new Refusal(0, M_FIELDS);
        if (!isEmail(email)) throw new Refusal(0, M_INVALID_EMAIL);
        if (password.length() < 6) throw new Refusal(0, M_PASSWORD_SHORT);
        if (BackendStore.numberKey(number).length() < 10) throw new Refusal(0, M_INVALID_NUMBER);
        if (store.driverByEmail(email) != null) throw new Refusal(0, M_EMAIL_TAKEN);
        if (store.driverByNumber(number) != null) throw new Refusal(0, M_NUMBER_TAKEN);
        Driver d = store.newDriver();
        d.email = email;
        d.password = password;
        d.name = name;
        d.gender = intOf(p, "gender");
        d.contactNumber = number;
        setPreferences(d, p);
        d.contactOtp = sms(number);
        return withDriver(ok(M_REGISTERED), d, store.newToken(d), "email");
    }

    private JsonObject socialRequiredField(Map<String, String> p) {
        Driver d = authVerified(p);
        String email = str(p, "email"), number = str(p, "contact_number");
        if (email.isEmpty() || number.isEmpty()) throw new Refusal(0, M_FIELDS);
        if (!isEmail(email)) throw new Refusal(0, M_INVALID_EMAIL);
        if (BackendStore.numberKey(number).length() < 10) throw new Refusal(0, M_INVALID_NUMBER);
        Driver other = store.driverByEmail(email);
        if (other != null && other != d) throw new Refusal(0, M_EMAIL_TAKEN);
        other = store.driverByNumber(number);
        if (other != null && other != d) throw new Refusal(0, M_NUMBER_TAKEN);
        d.email = email;
        if (!BackendStore.numberKey(number).equals(BackendStore.numberKey(d.contactNumber))) {
            d.contactNumber = number;
            d.contactVerified = false;
            d.contactOtp = sms(number);
        }
        JsonObject o = ok(M_SOCIAL_SAVED);
        o.addProperty("email", d.email);
        o.addProperty("contact_number", d.contactNumber);
        return o;
    }

    private JsonObject contactVerification(Map<String, String> p) {
        Driver d = authVerified(p);
        if (d.contactVerified) return ok(M_ALREADY_VERIFIED);
        if (d.contactOtp == null || !d.contactOtp.equals(str(p, "otp"))) throw new Refusal(0, M_OTP_WRONG);
        d.contactVerified = true;
        d.contactOtp = null;
        return ok(M_CONTACT_VERIFIED);
    }

    private JsonObject resendOtp(Map<String, String> p) {
        Driver d = authVerified(p);
        if (d.contactNumber.isEmpty()) throw new Refusal(0, M_NO_CONTACT);
        if (d.contactVerified) return ok(M_ALREADY_VERIFIED);
        d.contactOtp = sms(d.contactNumber);
        return ok(M_OTP_RESENT);
    }

    private JsonObject forgotPasswordRequest(Map<String, String> p) {
        Driver d = store.driverByNumber(str(p, "contact_number"));
        if (d == null) throw new Refusal(0, M_NO_NUMBER_ACCOUNT);
        if (d.blocked) throw new Refusal(3, M_BLOCKED);
        d.resetOtp = sms(d.contactNumber);
        JsonObject o = ok(M_RESET_SENT);
        o.addProperty("driver_id", d.id);
        return o;
    }

    private JsonObject forgotChangePassword(Map<String, String> p) {
        Driver d = store.drivers.get(intOf(p, "driver_id"));
        if (d == null) throw new Refusal(0, M_NO_NUMBER_ACCOUNT);
        if (d.blocked) throw new Refusal(3, M_BLOCKED);
        if (d.resetOtp == null || !d.resetOtp.equals(str(p, "otp"))) throw new Refusal(0, M_RESET_WRONG);
        String password = p.get("new_password");
        if (password == null || password.length() < 6) throw new Refusal(0, M_PASSWORD_SHORT);
        d.password = password;
        d.resetOtp = null;
        d.contactVerified = true; // the code reached the number
        return withDriver(ok(M_PASSWORD_RESET), d, store.newToken(d), d.loginType);
    }

    private JsonObject logout(Map<String, String> p) {
        Driver d = auth(p);
        d.tokens.remove(str(p, "access_token"));
        if (d.tokens.isEmpty() && d.currentStatus == 1) d.currentStatus = 0;
        return ok(M_LOGGED_OUT);
    }

    private JsonObject resendVerificationLink(Map<String, String> p) {
        Driver d = auth(p);
        if (d.emailVerified) return ok(M_EMAIL_ALREADY_VERIFIED);
        d.emailLinkCode = store.newLinkCode();
        if (verbose) System.out.println("  Email to " + d.email + ": " + verificationLink(d.id));
        return ok(M_LINK_SENT);
    }

    private JsonObject changePassword(Map<String, String> p) {
        Driver d = authVerified(p);
        String oldPassword = p.get("old_password"), newPassword = p.get("new_password");
        if (oldPassword == null || oldPassword.isEmpty() || newPassword == null || newPassword.isEmpty())
            throw new Refusal(0, M_FIELDS);
        if (d.password == null || !d.password.equals(oldPassword)) throw new Refusal(0, M_OLD_WRONG);
        if (newPassword.length() < 6) throw new Refusal(0, M_PASSWORD_SHORT);
        d.password = newPassword;
        return ok(M_PASSWORD_CHANGED);
    }

    private JsonObject editProfile(Map<String, String> p, Map<String, StoredFile> uploads) {
        Driver d = authVerified(p);
        String name = str(p, "name");
        if (name.isEmpty()) throw new Refusal(0, M_NAME_MISSING);
        d.name = name;
        d.gender = intOf(p, "gender");
        for (StoredFile picture : uploads.values()) d.profileImage = store.storeFile(picture.bytes, picture.name);
        return withDriver(ok(M_PROFILE_UPDATED), d, null, d.loginType);
    }

    private JsonObject updateCountryAndCurrency(Map<String, String> p) {
        Driver d = authVerified(p);
        setPreferences(d, p);
        JsonObject o = ok(M_PREFERENCES);
        o.addProperty("driver_service", serviceName(d.service));
        return o;
    }

    private JsonObject countryAndCurrencyList() {
        JsonObject o = ok(M_COUNTRIES);
        o.add("currency_list", store.data.getAsJsonArray("currencies").deepCopy());
        o.add("country_list", store.data.getAsJsonArray("countries").deepCopy());
        return o;
    }

    private JsonObject supportPages() {
        JsonObject o = ok(M_SUPPORT);
        o.add("pages", store.data.getAsJsonArray("support_pages").deepCopy());
        return o;
    }

    private JsonObject bankDetails(Map<String, String> p) {
        Driver d = authVerified(p);
        JsonObject o = ok(M_BANK);
        o.addProperty("account_number", d.accountNumber);
        o.addProperty("holder_name", d.holderName);
        o.addProperty("bank_name", d.bankName);
        o.addProperty("bank_location", d.bankLocation);
        o.addProperty("payment_email", d.paymentEmail);
        o.addProperty("bic_swift_code", d.bicSwiftCode);
        return o;
    }

    private JsonObject updateBankDetails(Map<String, String> p) {
        Driver d = authVerified(p);
        if (str(p, "account_number").isEmpty() || str(p, "holder_name").isEmpty() || str(p, "bank_name").isEmpty())
            throw new Refusal(0, M_BANK_FIELDS);
        if (!str(p, "payment_email").isEmpty() && !isEmail(str(p, "payment_email"))) throw new Refusal(0, M_BAD_PAYMENT_EMAIL);
        d.accountNumber = str(p, "account_number");
        d.holderName = str(p, "holder_name");
        d.bankName = str(p, "bank_name");
        d.bankLocation = str(p, "bank_location");
        d.paymentEmail = str(p, "payment_email");
        d.bicSwiftCode = str(p, "bic_swift_code");
        return ok(M_BANK_UPDATED);
    }

    /** Adds the amount (0: only reads) to the driver's wallet and answers the balance. */
    private JsonObject walletBalance(Map<String, String> p) {
        Driver d = authVerified(p);
        double amount = doubleOf(p, "amount");
        d.walletBalance += amount;
        JsonObject o = ok(amount == 0 ? M_WALLET : M_WALLET_ADDED);
        o.addProperty("wallet_balance", d.walletBalance);
        return o;
    }

    // ------------------------------------------------------------------ service, vehicle, documents

    private JsonObject serviceTypeDocumentList(Map<String, String> p) {
        authVerified(p);
        int categoryId = intOf(p, "service_category_id");
        if (store.category(categoryId) == null) throw new Refusal(0, M_BAD_CATEGORY);
        JsonObject o = ok(M_DOC_LIST);
        o.add("vehicle_type_list", vehicleTypeList(categoryId));
        JsonArray docs = new JsonArray();
        for (JsonObject doc : store.requiredDocuments(categoryId)) {
            JsonObject item = new JsonObject();
            item.addProperty("document_id", doc.get("document_id").getAsInt());
            item.addProperty("document_name", doc.get("document_name").getAsString());
            docs.add(item);
        }
        o.add("required_document_list", docs);
        return o;
    }

    private JsonArray vehicleTypeList(int categoryId) {
        JsonArray list = new JsonArray();
        for (JsonObject vt : store.vehicleTypes(categoryId)) {
            JsonObject item = new JsonObject();
            item.addProperty("vehicle_type_id", vt.get("id").getAsInt());
            item.addProperty("vehicle_type_name", vt.get("name").getAsString());
            list.add(item);
        }
        return list;
    }

    /** The vehicle fields shared by service-register and update-vehicle-details. */
    private JsonObject checkedVehicleType(Map<String, String> p, int categoryId) {
        JsonObject vt = store.vehicleType(intOf(p, "vehicle_type_id"));
        if (vt == null || vt.get("service_category_id").getAsInt() != categoryId) throw new Refusal(0, M_BAD_VEHICLE_TYPE);
        if (str(p, "manufacture_name").isEmpty() || str(p, "model_name").isEmpty() || str(p, "model_year").isEmpty()
                || str(p, "vehicle_plat_no").isEmpty()) throw new Refusal(0, M_FIELDS);
        if (!str(p, "model_year").matches("\\d{4}")) throw new Refusal(0, M_BAD_YEAR);
        return vt;
    }

    private static void setVehicle(Service sv, Map<String, String> p) {
        sv.vehicleTypeId = intOf(p, "vehicle_type_id");
        sv.manufactureName = str(p, "manufacture_name");
        sv.modelName = str(p, "model_name");
        sv.modelYear = str(p, "model_year");
        sv.plateNo = str(p, "vehicle_plat_no");
        if (p.containsKey("vehicle_color")) sv.color = str(p, "vehicle_color");
        if (p.containsKey("support_weight")) sv.supportWeight = str(p, "support_weight");
        sv.seats = intOf(p, "no_of_seat");
        sv.handicap = intOf(p, "handicap_accessibility");
    }

    private JsonObject serviceRegister(Map<String, String> p, Map<String, StoredFile> uploads) {
        Driver d = authVerified(p);
        if (d.service != null) throw new Refusal(0, M_SERVICE_EXISTS);
        int categoryId = intOf(p, "service_category_id");
        if (store.category(categoryId) == null) throw new Refusal(0, M_BAD_CATEGORY);
        JsonObject vt = checkedVehicleType(p, categoryId);
        // document_id_list "3,7,9" pairs, in order, with the document_list[] files
        String[] ids = str(p, "document_id_list").isEmpty() ? new String[0] : str(p, "document_id_list").split(",");
        List<StoredFile> files = new ArrayList<>();
        for (Map.Entry<String, StoredFile> e : uploads.entrySet())
            if (e.getKey().startsWith("document_list")) files.add(e.getValue());
        Map<Integer, StoredFile> byDocument = new HashMap<>();
        for (int i = 0; i < ids.length && i < files.size(); i++) {
            try {
                byDocument.put(Integer.parseInt(ids[i].trim()), files.get(i));
            } catch (NumberFormatException ignored) {
                // not a document id
            }
        }
        List<JsonObject> required = store.requiredDocuments(categoryId);
        for (JsonObject doc : required)
            if (!byDocument.containsKey(doc.get("document_id").getAsInt())) throw new Refusal(0, M_DOCS_MISSING);
        Service sv = new Service();
        sv.id = store.nextServiceId++;
        sv.categoryId = categoryId;
        setVehicle(sv, p);
        // A bike's sub-services name it; a car or a truck is named by its category.
        sv.subServices = categoryId == 1 ? str(p, "sub_service_list") : "";
        for (JsonObject doc : required) {
            Document document = new Document();
            document.id = doc.get("document_id").getAsInt();
            document.name = doc.get("document_name").getAsString();
            StoredFile f = byDocument.get(document.id);
            document.file = store.storeFile(f.bytes, f.name);
            document.status = 0;
            sv.documents.put(document.id, document);
        }
        d.service = sv;
        d.lat = doubleOf(p, "current_lat");
        d.lng = doubleOf(p, "current_long");
        JsonObject o = ok(M_SERVICE_REGISTERED);
        o.addProperty("driver_service_id", sv.id);
        o.addProperty("service_status", sv.status);
        o.addProperty("driver_current_status", d.currentStatus);
        o.addProperty("driver_service", serviceName(sv));
        o.addProperty("vehicle_type_name", vt.get("name").getAsString());
        o.addProperty("vehicle_type_icon", iconUrl(vt.get("icon").getAsString()));
        return o;
    }

    private JsonObject checkServiceStatus(Map<String, String> p) {
        Service sv = serviceOf(authVerified(p));
        JsonObject o = ok(sv.status == 1 ? M_SERVICE_APPROVED : M_SERVICE_PENDING);
        o.addProperty("service_status", sv.status);
        return o;
    }

    private JsonObject vehicleDetails(Map<String, String> p) {
        Service sv = serviceOf(authVerified(p));
        JsonObject o = ok(M_VEHICLE);
        o.addProperty("vehicle_type_id", sv.vehicleTypeId);
        o.addProperty("manufacture_name", sv.manufactureName);
        o.addProperty("model_name", sv.modelName);
        o.addProperty("model_year", Integer.parseInt(sv.modelYear));
        o.addProperty("vehicle_plat_no", sv.plateNo);
        o.addProperty("vehicle_color", sv.color);
        o.addProperty("no_of_seat", sv.seats);
        o.addProperty("handicap_accessibility", sv.handicap);
        o.addProperty("support_weight", sv.supportWeight);
        o.add("vehicle_type_list", vehicleTypeList(sv.categoryId));
        return o;
    }

    private JsonObject updateVehicleDetails(Map<String, String> p) {
        Service sv = serviceOf(authVerified(p));
        JsonObject vt = checkedVehicleType(p, sv.categoryId);
        setVehicle(sv, p);
        JsonObject o = ok(M_VEHICLE_UPDATED);
        o.addProperty("vehicle_type_id", String.valueOf(sv.vehicleTypeId));
        o.addProperty("vehicle_type_name", vt.get("name").getAsString());
        o.addProperty("vehicle_type_icon", iconUrl(vt.get("icon").getAsString()));
        o.addProperty("manufacture_name", sv.manufactureName);
        o.addProperty("model_name", sv.modelName);
        o.addProperty("model_year", sv.modelYear);
        o.addProperty("vehicle_plat_no", sv.plateNo);
        o.addProperty("vehicle_color", sv.color);
        o.addProperty("no_of_seat", sv.seats);
        o.addProperty("handicap_accessibility", sv.handicap);
        o.addProperty("support_weight", sv.supportWeight);
        return o;
    }

    private JsonArray documentList(Service sv) {
        JsonArray list = new JsonArray();
        for (Document doc : sv.documents.values()) {
            JsonObject item = new JsonObject();
            item.addProperty("document_id", doc.id);
            item.addProperty("document_name", doc.name);
            item.addProperty("document_file", url(doc.file));
            item.addProperty("document_status", doc.status);
            list.add(item);
        }
        return list;
    }

    private JsonObject manageDocumentList(Map<String, String> p) {
        Service sv = serviceOf(authVerified(p));
        JsonObject o = ok(M_DOCUMENTS);
        o.add("document_list", documentList(sv));
        return o;
    }

    private JsonObject uploadSingleDocument(Map<String, String> p, Map<String, StoredFile> uploads) {
        Service sv = serviceOf(authVerified(p));
        Document doc = sv.documents.get(intOf(p, "document_id"));
        if (doc == null) throw new Refusal(0, M_UNKNOWN_DOCUMENT);
        if (uploads.isEmpty()) throw new Refusal(0, M_NO_FILE);
        StoredFile f = uploads.values().iterator().next();
        doc.file = store.storeFile(f.bytes, f.name);
        doc.status = 0;
        JsonObject o = ok(M_DOCUMENT_UPLOADED);
        o.add("document_list", documentList(sv));
        return o;
    }

    // ------------------------------------------------------------------ status and location

    private JsonObject updateCurrentStatus(Map<String, String> p) {
        Driver d = authVerified(p);
        Service sv = serviceOf(d);
        boolean online = intOf(p, "update_status") == 1;
        if (online && sv.status != 1) throw new Refusal(0, M_NOT_APPROVED_ONLINE);
        if (!online && d.currentStatus == 2) throw new Refusal(0, M_ON_RIDE_OFFLINE);
        if (d.currentStatus != 2) d.currentStatus = online ? 1 : 0;
        JsonObject o = ok(online ? M_ONLINE : M_OFFLINE);
        o.addProperty("driver_current_status", d.currentStatus);
        return o;
    }

    private JsonObject updateCurrentLatLong(Map<String, String> p) {
        Driver d = authVerified(p);
        d.lat = doubleOf(p, "current_lat");
        d.lng = doubleOf(p, "current_long");
        return ok(M_LOCATION);
    }

    private JsonObject runningService(Map<String, String> p) {
        Driver d = authVerified(p);
        if (d.service == null) return reply(6, M_ADD_VEHICLE);
        if (!d.contactVerified) return reply(8, M_CONTACT_NOT_VERIFIED);
        if (d.service.status != 1) return reply(7, M_SERVICE_NOT_APPROVED);
        for (Ride r : store.rides.values())
            if (r.driverId == d.id && (r.status == 2 || r.status == 3 || (r.status >= 5 && r.status <= 8))) {
                JsonObject o = ok(M_RUNNING);
                o.addProperty("ride_id", r.id);
                o.addProperty("ride_status", r.status);
                o.addProperty("ride_service_cat_id", r.categoryId);
                return o;
            }
        return reply(0, M_NO_RUNNING);
    }

    // ------------------------------------------------------------------ rides

    private JsonObject rideDetailsJson(Ride r) {
        JsonObject o = new JsonObject();
        o.addProperty("ride_id", r.id);
        o.addProperty("booking_no", r.bookingNo);
        o.addProperty("service_category_id", r.categoryId);
        o.addProperty("ride_status", r.status);
        o.addProperty("payment_type", r.paymentType);
        o.addProperty("total_amount", totalPay(r));
        o.addProperty("user_name", r.userName);
        o.addProperty("contact_number", r.userContact);
        o.addProperty("user_profile_image", "");
        o.addProperty("pickup_address", r.pickupAddress);
        o.addProperty("pickup_latlong", r.pickupLat + "," + r.pickupLng);
        o.addProperty("destination_address", r.destinationAddress);
        o.addProperty("destination_latlong", r.destLat + "," + r.destLng);
        o.addProperty("pickup_datetime", format(DATE_TIME, rideTime(r)));
        o.addProperty("near_by", "");
        o.addProperty("note", "");
        o.addProperty("store_name", r.storeName);
        o.addProperty("store_banner", "");
        o.addProperty("store_contact_number", r.storeContact);
        return o;
    }

    private static JsonObject courierDetails(Ride r) {
        return r.parcel == null ? null : r.parcel.deepCopy();
    }

    private JsonObject acceptRequest(Map<String, String> p) {
        Driver d = authVerified(p);
        serviceOf(d);
        Ride r = store.rides.get(intOf(p, "request_id"));
        if (r == null) throw new Refusal(0, M_RIDE_NOT_FOUND);
        if (r.driverId != d.id) throw new Refusal(0, M_NOT_YOUR_REQUEST);
        if (r.status != 0) throw new Refusal(0, M_REQUEST_GONE);
        r.status = r.type == 0 ? 2 : 1;
        if (r.type == 0) d.currentStatus = 2;
        JsonObject o = ok(M_ACCEPTED);
        o.addProperty("driver_current_status", d.currentStatus);
        o.add("ride_details", rideDetailsJson(r));
        o.add("courier_details", courierDetails(r));
        return o;
    }

    private JsonObject rideDetails(Map<String, String> p) {
        Driver d = authVerified(p);
        Ride r = rideOf(d, intOf(p, "ride_id"));
        JsonObject o = ok(M_RIDE_DETAILS);
        o.addProperty("driver_current_status", d.currentStatus);
        o.add("ride_details", rideDetailsJson(r));
        o.add("courier_details", courierDetails(r));
        return o;
    }

    /**
     * Steps the ride: 3 arrived (from 1 or 2), 4 cancelled by the driver (before the start, with a
     * reason), 5 started (from 3), 6 completed (from 5, the recorded route kept), 7 cash collected
     * (cash rides, from 6), 8 customer rated (from 7, or 6 when not cash), 9 finished (from 8).
     */
    private JsonObject updateRideStatus(Map<String, String> p) {
        Driver d = authVerified(p);
        Ride r = rideOf(d, intOf(p, "ride_id"));
        int next = intOf(p, "ride_status");
        JsonObject o;
        if (r.status == 10) {
            o = ok(M_PUSH_CANCEL);
            o.addProperty("ride_cancelled_status", 1);
            o.addProperty("ride_completed_status", 0);
        } else if (r.status == 9 && next != 9) {
            o = ok(M_ALREADY_COMPLETED);
            o.addProperty("ride_cancelled_status", 0);
            o.addProperty("ride_completed_status", 1);
        } else {
            boolean cash = "Cash".equals(r.paymentType);
            int code;
            if (next == 3 && (r.status == 1 || r.status == 2)) {
                d.currentStatus = 2;
                code = M_ARRIVED;
            } else if (next == 4 && (r.status == 1 || r.status == 2 || r.status == 3)) {
                if (str(p, "cancel_reason").isEmpty()) throw new Refusal(0, M_REASON);
                r.cancelReason = str(p, "cancel_reason");
                r.cancelBy = "Driver";
                if (d.currentStatus == 2) d.currentStatus = 1;
                code = M_CANCELLED;
            } else if (next == 5 && r.status == 3) {
                code = M_STARTED;
            } else if (next == 6 && r.status == 5) {
                readRoute(r, str(p, "route_lat_long_list"));
                code = M_COMPLETED;
            } else if (next == 7 && r.status == 6) {
                if (!cash) throw new Refusal(0, M_ONLY_CASH);
                code = M_CASH_COLLECTED;
            } else if (next == 8 && (r.status == 7 || (r.status == 6 && !cash))) {
                r.userRating = (int) Math.round(doubleOf(p, "rating"));
                r.driverComment = str(p, "comment");
                code = M_USER_RATED;
            } else if (next == 9 && r.status == 8) {
                d.currentStatus = 1;
                code = M_FINISHED;
            } else {
                throw new Refusal(0, M_STEP_NOT_ALLOWED);
            }
            r.status = next;
            o = ok(code);
            o.addProperty("ride_cancelled_status", 0);
            o.addProperty("ride_completed_status", 0);
        }
        o.addProperty("ride_id", r.id);
        o.addProperty("ride_status", r.status);
        o.addProperty("service_category_id", r.categoryId);
        o.addProperty("driver_current_status", d.currentStatus);
        return o;
    }

    /** The route the app recorded: a JSON array of {"latitude":..,"longitude":..}. */
    private static void readRoute(Ride r, String json) {
        r.route.clear();
        if (json.isEmpty()) return;
        try {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                JsonObject point = e.getAsJsonObject();
                r.route.add(new double[]{point.get("latitude").getAsDouble(), point.get("longitude").getAsDouble()});
            }
        } catch (RuntimeException ignored) {
            r.route.clear(); // not a route: the straight line counts
        }
    }

    // ------------------------------------------------------------------ fares and invoices

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static double haversineKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Pickup, the recorded route (if any), destination: the length of that path. */
    private static double distanceKm(Ride r) {
        List<double[]> path = new ArrayList<>();
        path.add(new double[]{r.pickupLat, r.pickupLng});
        path.addAll(r.route);
        path.add(new double[]{r.destLat, r.destLng});
        double km = 0;
        for (int i = 1; i < path.size(); i++)
            km += haversineKm(path.get(i - 1)[0], path.get(i - 1)[1], path.get(i)[0], path.get(i)[1]);
        return km;
    }

    /** Minutes to drive the distance at the data file's average speed, at least 1. */
    private int minutes(double km) {
        return Math.max(1, (int) Math.ceil(km / store.data.get("average_speed_kmh").getAsDouble() * 60));
    }

    private static String minutesText(int minutes) {
        return minutes + (minutes == 1 ? " min" : " mins");
    }

    private static double rate(JsonObject vehicleType, String key) {
        return vehicleType == null ? 0 : vehicleType.get(key).getAsDouble();
    }

    /**
     * The fare from the rates of the driver's vehicle type: {base fare, ride fare, minimum
     * adjustment, sub-total, tax, total, km, minutes}.
     */
    private double[] fare(Ride r) {
        Driver d = store.drivers.get(r.driverId);
        JsonObject vt = d.service == null ? null : store.vehicleType(d.service.vehicleTypeId);
        double km = distanceKm(r);
        int min = minutes(km);
        double base = rate(vt, "base_fare");
        double rideFare = round2(km * rate(vt, "per_km") + min * rate(vt, "per_min"));
        double adjustment = round2(Math.max(0, rate(vt, "min_fare") - (base + rideFare)));
        double subTotal = round2(base + rideFare + adjustment);
        double tax = round2(subTotal * rate(vt, "tax_percent") / 100);
        return new double[]{base, rideFare, adjustment, subTotal, tax, round2(subTotal + tax), km, min};
    }

    private static double itemsTotal(Ride r) {
        double total = 0;
        for (JsonElement e : r.items) {
            JsonObject item = e.getAsJsonObject();
            total += item.get("price").getAsDouble() * item.get("num_of_items").getAsInt();
        }
        return round2(total);
    }

    /** What the customer pays: the fare, plus the items for a delivery. */
    private double totalPay(Ride r) {
        return round2(fare(r)[5] + itemsTotal(r));
    }

    private static Date rideTime(Ride r) {
        return r.scheduledAt != null ? parseDate(r.scheduledAt) : r.createdAt;
    }

    private JsonObject transportRideInvoice(Map<String, String> p) {
        Driver d = authVerified(p);
        Ride r = rideOf(d, intOf(p, "ride_id"));
        double[] f = fare(r);
        JsonObject o = ok(M_INVOICE);
        o.addProperty("ride_id", r.id);
        o.addProperty("ride_no", r.bookingNo);
        o.addProperty("ride_date", format("dd MMM yyyy, hh:mm a", rideTime(r)));
        // 0 pending, 1 approved, 2 running, 3 completed, 4 cancelled
        int shown = r.status == 0 ? 0 : r.status <= 2 ? 1 : r.status == 3 || r.status == 5 ? 2 : r.status == 4 || r.status == 10 ? 4 : 3;
        o.addProperty("ride_status", shown);
        o.addProperty("pickup_address", r.pickupAddress);
        o.addProperty("destination_address", r.destinationAddress);
        o.addProperty("user_name", r.userName);
        o.addProperty("user_profile_image", "");
        o.addProperty("user_rating", r.userRating);
        o.addProperty("total_distance", String.format(Locale.US, "%.1f km", f[6]));
        o.addProperty("eta_time", minutesText((int) f[7]));
        o.addProperty("base_fare", f[0]);
        o.addProperty("ride_fare", f[1]);
        o.addProperty("min_adjustment_amount", f[2]);
        o.addProperty("sub_total", f[3]);
        o.addProperty("tax", f[4]);
        o.addProperty("discount", 0);
        o.addProperty("promocode_name", "");
        o.addProperty("total_pay", totalPay(r));
        o.addProperty("payment_type", "Cash".equals(r.paymentType) ? 1 : 2);
        o.addProperty("cancel_reason", r.cancelReason);
        o.addProperty("cancel_by", r.cancelBy);
        o.add("courier_details", courierDetails(r));
        return o;
    }

    private JsonObject deliveryRideInvoice(Map<String, String> p) {
        Driver d = authVerified(p);
        Ride r = rideOf(d, intOf(p, "ride_id"));
        JsonObject o = ok(M_INVOICE);
        o.addProperty("ride_id", r.id);
        o.addProperty("ride_no", r.bookingNo);
        o.addProperty("ride_date", format("dd MMM yyyy, hh:mm a", rideTime(r)));
        o.addProperty("pickup_address", r.pickupAddress);
        o.addProperty("destination_address", r.destinationAddress);
        o.addProperty("delivery_cost", fare(r)[5]);
        o.addProperty("total_pay", totalPay(r));
        o.addProperty("payment_type", r.paymentType);
        return o;
    }

    private JsonObject deliveryOrderDetails(Map<String, String> p) {
        Driver d = authVerified(p);
        Ride r = rideOf(d, intOf(p, "ride_id"));
        JsonObject o = ok(M_ORDER);
        o.addProperty("booking_no", r.bookingNo);
        o.addProperty("order_date_time", format("dd MMM yyyy, hh:mm a", r.createdAt));
        o.addProperty("payment_type", "Cash".equals(r.paymentType) ? 1 : 2);
        o.addProperty("total_pay", totalPay(r));
        JsonArray products = new JsonArray();
        for (JsonElement e : r.items) {
            JsonObject item = e.getAsJsonObject(), row = new JsonObject();
            row.addProperty("product_name", item.get("product_name").getAsString());
            row.addProperty("num_of_items", item.get("num_of_items").getAsInt());
            row.addProperty("total_product_amount", round2(item.get("price").getAsDouble() * item.get("num_of_items").getAsInt()));
            products.add(row);
        }
        o.add("product_details", products);
        return o;
    }

    /** The driver's accepted rides, newest first, with the totals. */
    private JsonObject rideHistory(Map<String, String> p) {
        Driver d = authVerified(p);
        JsonArray rows = new JsonArray();
        int completed = 0, cancelled = 0;
        double revenues = 0;
        List<Ride> rides = new ArrayList<>(store.rides.values());
        for (int i = rides.size() - 1; i >= 0; i--) {
            Ride r = rides.get(i);
            if (r.driverId != d.id || r.status == 0) continue;
            JsonObject category = store.category(r.categoryId);
            Date time = rideTime(r);
            JsonObject row = new JsonObject();
            row.addProperty("ride_id", r.id);
            row.addProperty("service_category_id", r.categoryId);
            row.addProperty("service_category_name", category.get("name").getAsString());
            row.addProperty("service_category_icon", iconUrl(category.get("icon").getAsString()));
            row.addProperty("store_name", r.storeName);
            row.addProperty("ride_type", r.type);
            row.addProperty("ride_status", r.status);
            row.addProperty("ride_amount", totalPay(r));
            row.addProperty("ride_date_time", format(DATE_TIME, time));
            row.addProperty("ride_date", format("dd MMM yyyy", time));
            row.addProperty("ride_time", format("hh:mm a", time));
            rows.add(row);
            if (r.status == 9) {
                completed++;
                revenues += totalPay(r);
            }
            if (r.status == 4 || r.status == 10) cancelled++;
        }
        JsonObject o = ok(M_HISTORY);
        o.addProperty("total_revenues", round2(revenues));
        o.addProperty("completed_ride", completed);
        o.addProperty("cancelled_ride", cancelled);
        o.addProperty("total_ride", rows.size());
        o.add("ride_history", rows);
        return o;
    }

    /** The customers' ratings of the driver's rides, newest first. */
    private JsonObject rideFeedback(Map<String, String> p) {
        Driver d = authVerified(p);
        List<Ride> rated = new ArrayList<>();
        for (Ride r : store.rides.values())
            if (r.driverId == d.id && r.rated) rated.add(r);
        rated.sort((a, b) -> b.ratingId - a.ratingId);
        JsonArray list = new JsonArray();
        for (Ride r : rated) {
            JsonObject item = new JsonObject();
            item.addProperty("rating_id", r.ratingId);
            item.addProperty("ride_id", r.id);
            item.addProperty("user_name", r.userName);
            item.addProperty("user_profile_image", "");
            item.addProperty("service_category_name", store.category(r.categoryId).get("name").getAsString());
            item.addProperty("rating", r.customerRating);
            item.addProperty("comment", r.customerComment);
            item.addProperty("datetime", format("dd MMM yyyy, hh:mm a", r.ratedAt));
            list.add(item);
        }
        JsonObject o = ok(M_FEEDBACK);
        o.add("feedback_list", list);
        return o;
    }

    // ------------------------------------------------------------------ directions

    /**
     * One route from origin to destination ("lat,lng" each): the straight line at the average
     * speed, one step whose polyline (Google's encoded polyline format) has a few points between
     * the two ends.
     */
    private JsonObject directions(Map<String, String> p) {
        // Only "lat,lng" pairs are read here, so an address or place name as origin or destination
        // gives INVALID_REQUEST, whereas the Google Directions API geocodes such text. No other
        // query parameter is read: a request without an API key is answered, where Google answers
        // REQUEST_DENIED. Exactly one route comes back even when alternatives are asked for, and
        // waypoints are ignored.
        double[] from = latLng(p.get("origin")), to = latLng(p.get("destination"));
        JsonObject root = new JsonObject();
        root.add("routes", new JsonArray());
        if (from == null || to == null) {
            root.addProperty("status", "INVALID_REQUEST");
            return root;
        }
        // Distance and time come from the great-circle line between the two points at the data
        // file's average speed, unlike Google, which measures along roads and uses its own
        // travel-time estimates. For example, points 10 km apart at an average speed of 30 km/h
        // give 10000 m and 1200 s.
        double km = haversineKm(from[0], from[1], to[0], to[1]);
        int meters = (int) Math.round(km * 1000);
        int seconds = (int) Math.round(km / store.data.get("average_speed_kmh").getAsDouble() * 3600);
        List<double[]> points = new ArrayList<>();
        // The polyline is six evenly spaced points on the straight segment (i = 0 to 5, both ends
        // included), not a path that follows roads as Google's is.
        for (int i = 0; i <= 5; i++)
            points.add(new double[]{from[0] + (to[0] - from[0]) * i / 5, from[1] + (to[1] - from[1]) * i / 5});
        String polyline = encodePolyline(points);

        JsonObject distance = new JsonObject();
        distance.addProperty("text", meters < 1000 ? meters + " m" : String.format(Locale.US, "%.1f km", km));
        distance.addProperty("value", meters);
        JsonObject duration = new JsonObject();
        duration.addProperty("text", minutesText(Math.max(1, (int) Math.ceil(seconds / 60.0))));
        duration.addProperty("value", seconds);
        JsonObject polylineJson = new JsonObject();
        polylineJson.addProperty("points", polyline);

        JsonObject step = new JsonObject();
        step.add("distance", distance);
        step.add("duration", duration);
        step.add("start_location", location(from));
        step.add("end_location", location(to));
        step.add("polyline", polylineJson);
        // The travel mode is always DRIVING whatever mode the request names, where Google honours
        // walking, bicycling and transit.
        step.addProperty("travel_mode", "DRIVING");
        // There is one step with a fixed instruction, where Google gives a step with its own
        // turn-by-turn instruction for each manoeuvre.
        step.addProperty("html_instructions", "Drive to the destination");
        JsonArray steps = new JsonArray();
        steps.add(step);

        JsonObject leg = new JsonObject();
        leg.add("distance", distance);
        leg.add("duration", duration);
        // The start and end addresses come from the data file's customer and store addresses
        // within 100 m, or else from the formatted coordinates. Google gives a reverse-geocoded
        // street address instead.
        leg.addProperty("start_address", addressNear(from));
        leg.addProperty("end_address", addressNear(to));
        leg.add("start_location", location(from));
        leg.add("end_location", location(to));
        leg.add("steps", steps);
        JsonArray legs = new JsonArray();
        legs.add(leg);

        JsonObject bounds = new JsonObject();
        bounds.add("northeast", location(new double[]{Math.max(from[0], to[0]), Math.max(from[1], to[1])}));
        bounds.add("southwest", location(new double[]{Math.min(from[0], to[0]), Math.min(from[1], to[1])}));
        JsonObject route = new JsonObject();
        // The summary is fixed, where Google names the main roads of the route.
        route.addProperty("summary", "Direct route");
        route.add("bounds", bounds);
        route.add("legs", legs);
        route.add("overview_polyline", polylineJson);
        root.getAsJsonArray("routes").add(route);
        root.addProperty("status", "OK");
        // The answer has no geocoded_waypoints array, which Google's successful Directions
        // responses include.
        return root;
    }

    private static double[] latLng(String s) {
        if (s == null) return null;
        String[] parts = s.split(",");
        if (parts.length != 2) return null;
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject location(double[] point) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", point[0]);
        o.addProperty("lng", point[1]);
        return o;
    }

    /** The address of the data file within 100 m of the point, else the point itself. */
    private String addressNear(double[] point) {
        List<JsonObject> places = new ArrayList<>();
        for (JsonElement c : store.data.getAsJsonArray("customers"))
            for (JsonElement a : c.getAsJsonObject().getAsJsonArray("addresses")) places.add(a.getAsJsonObject());
        for (JsonElement s : store.data.getAsJsonArray("stores")) places.add(s.getAsJsonObject());
        for (JsonObject place : places)
            if (haversineKm(point[0], point[1], place.get("lat").getAsDouble(), place.get("lng").getAsDouble()) < 0.1)
                return place.get("address").getAsString();
        return String.format(Locale.US, "%.5f, %.5f", point[0], point[1]);
    }

    /** Google's encoded polyline: each coordinate times 1e5, as deltas, in 5-bit chunks plus 63. */
    static String encodePolyline(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] point : points) {
            long lat = Math.round(point[0] * 1e5), lng = Math.round(point[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    // ------------------------------------------------------------------ console

    private static final String HELP = String.join("\n",
            "Operator's commands:",
            "  drivers                                   list the drivers",
            "  rides                                     list the rides",
            "  sms <contact number | driver id>          the code last sent by SMS",
            "  approve <driver id>                       approve the driver's service",
            "  book <driver id> <customer id> <category id> [<yyyy-MM-dd> <HH:mm:ss>]",
            "                                            book a ride request (with a date: scheduled)",
            "  cancel <ride id>                          cancel a ride from the admin side",
            "  remind <ride id>                          remind the driver of an accepted ride",
            "  rate <ride id> <stars> [comment]          the customer rates a completed ride",
            "  block <driver id>                         block a driver",
            "  require-email <driver id>                 make the driver verify the email",
            "  link <driver id>                          the email verification link last sent",
            "  help                                      this list",
            "  quit                                      stop the server");

    /** Runs one console command and returns what it prints. */
    String command(String line) {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "help":
                return HELP;
            case "drivers": {
                StringBuilder b = new StringBuilder();
                synchronized (store) {
                    for (Driver d : store.drivers.values())
                        b.append(String.format("%d  %s  %s  %s  service:%s  status:%d%s%n", d.id, d.name, d.email, d.contactNumber,
                                d.service == null ? "none" : (d.service.status == 1 ? "approved" : "pending"), d.currentStatus,
                                d.blocked ? "  blocked" : ""));
                }
                return b.length() == 0 ? "No drivers yet." : b.toString().trim();
            }
            case "rides": {
                StringBuilder b = new StringBuilder();
                synchronized (store) {
                    for (Ride r : store.rides.values())
                        b.append(String.format("%d  %s  driver:%d  category:%d  type:%d  status:%d  %s%n", r.id, r.bookingNo,
                                r.driverId, r.categoryId, r.type, r.status, r.paymentType));
                }
                return b.length() == 0 ? "No rides yet." : b.toString().trim();
            }
            case "sms": {
                String code = words[1].startsWith("+") || words[1].length() >= 7 ? lastSmsCode(words[1]) : lastSmsCode(Integer.parseInt(words[1]));
                return code == null ? "No code sent." : code;
            }
            case "approve":
                approveService(Integer.parseInt(words[1]));
                return "Approved.";
            case "book":
                return gson.toJson(bookRide(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]),
                        words.length >= 6 ? 1 : 0, words.length >= 6 ? words[4] + " " + words[5] : null));
            case "cancel":
                return gson.toJson(cancelRide(Integer.parseInt(words[1])));
            case "remind":
                return gson.toJson(remindRide(Integer.parseInt(words[1])));
            case "rate": {
                String comment = words.length > 3 ? line.trim().split("\\s+", 4)[3] : "";
                rateRide(Integer.parseInt(words[1]), Float.parseFloat(words[2]), comment);
                return "Rated.";
            }
            case "block":
                blockDriver(Integer.parseInt(words[1]));
                return "Blocked.";
            case "require-email":
                requireEmailVerification(Integer.parseInt(words[1]));
                return "Link sent: " + verificationLink(Integer.parseInt(words[1]));
            case "link": {
                String link = verificationLink(Integer.parseInt(words[1]));
                return link == null ? "No link sent." : link;
            }
            default:
                return "Unknown command. Type help.";
        }
    }

    /** Runs the stand-in alone: port from args[0] (default 8080), then the operator's console until EOF or quit. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = start(port);
        server.verbose = true;
        System.out.println("Backend stand-in listening on " + server.baseUrl());
        System.out.println("Type help for the operator's commands.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            if (line.trim().isEmpty()) continue;
            if (line.trim().equals("quit") || line.trim().equals("exit")) break;
            try {
                System.out.println(server.command(line));
            } catch (RuntimeException e) {
                System.out.println("Error: " + (e instanceof ArrayIndexOutOfBoundsException ? "missing argument. Type help." : e.getMessage()));
            }
        }
        server.stop();
    }
}
