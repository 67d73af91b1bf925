/*
 * Stand-in for the utility's REST server that core/Api.java calls, which can't be had here: the
 * JDK's HttpServer on 127.0.0.1 answering the app's paths under /api/index.php/, with the data in an
 * in-memory H2 database made from backend/seed.sql. It runs the app's sqlfilters as the WHERE
 * clause, as the real server does; its own SQL takes values as parameters. Reset codes and SMS are
 * written to the outbox table and printed on the console, where a mail or SMS gateway would send
 * them.
 *
 * Run: mvn -q test-compile exec:java -Dexec.args=8080
 */
package com.evnelia.ows.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each request passes through serve, which holds the instance lock, so requests and the public
 * reset and query calls never touch the H2 connection at the same time. dispatch tries the routes
 * in the order they were registered, checks the DOLAPIKEY header against users.api_key for every
 * route not registered with open, and hands the matched path, the decoded query and the raw body
 * to the handler. Handlers read and write through rows, row, update and insert, turn missing
 * records and bad input into Failure, and return a value that serve writes out as JSON. login is
 * the only code here that sets the api_key the guarded routes check.
 */
public final class Backend {
    private static final String PREFIX = "/api/index.php/";
    /**
     * Accepts a bare or dotted column name such as t.rowid for sortfield; anything holding spaces,
     * brackets or operators fails the match, and list answers 400.
     */
    private static final Pattern NAME = Pattern.compile("[A-Za-z_][A-Za-z0-9_.]*");
    /**
     * Shared by the database name, the secret, login tokens and reset codes.
     */
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final Connection db;
    /**
     * Chosen anew for each instance and mixed into every reset-code hash, so a hash from
     * forgotPassword verifies only on the instance that issued it.
     */
    private final String secret = hex(16);
    /**
     * Filled once by routes() in the constructor and only read afterwards; its order decides which
     * route wins when two patterns match.
     */
    private final List<Route> routes = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        // With no argument the server listens on 8080.
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in on " + backend.baseUrl() + " (admin / admin123)");
    }

    /** Starts a server with fresh seed data; port 0 takes a free port. */
    public static Backend start(int port) throws Exception {
        return new Backend(port);
    }

    private Backend(int port) throws Exception {
        // The random suffix gives each Backend its own named in-memory database, and
        // DB_CLOSE_DELAY=-1 keeps its content alive while no connection is open.
        db = DriverManager.getConnection("jdbc:h2:mem:ows" + hex(4) + ";DB_CLOSE_DELAY=-1");
        // Data and routes are made ready before server.start(), so the first request already finds
        // the seed rows.
        reset();
        routes();
        // Bound to loopback only; a backlog of 0 leaves the queue length to the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // One context catches every path under the prefix; dispatch does the routing past it.
        server.createContext(PREFIX, this::serve);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
    }

    /** Puts the seed data back, as at the start. */
    public synchronized void reset() throws SQLException {
        // Dropping every object first lets reset run on a database already in use; seed.sql is
        // read from the classpath, so it has to be packaged with the classes.
        try (Statement s = db.createStatement()) {
            s.execute("DROP ALL OBJECTS");
            s.execute("RUNSCRIPT FROM 'classpath:/backend/seed.sql'");
        }
    }

    /** Runs a query of the caller's on the data, for a reader of the outbox or a check. */
    public synchronized List<JsonObject> query(String sql, Object... params) throws SQLException {
        // Rows come back in the same shape as API answers: lower-case keys, timestamps as Unix
        // seconds, null columns left out.
        return rows(sql, params);
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        // These three routes are the only ones reachable without a DOLAPIKEY header; every route
        // added with route needs a key issued by login.
        open("POST", "login", this::login);
        open("POST", "forgotpwd", this::forgotPassword);
        open("POST", "forgotpwd/verify", this::verifyCode);
        route("GET", "users/login/([^/]+)", r -> found(row(USER + " WHERE t.login = ?", r.path(1)), "User"));
        route("PUT", "users/(\\d+)", this::updateUser);
        // The user is not looked up first, so an unknown id gives an empty list rather than 404.
        route("GET", "users/(\\d+)/groups", r -> rows("SELECT g.rowid AS id, g.nom AS name FROM usergroup g"
                + " JOIN usergroup_user u ON u.fk_usergroup = g.rowid WHERE u.fk_user = ? ORDER BY g.rowid", r.id(1)));

        // mode=1 limits the listing to client = 1 rows, joined by AND with any sqlfilters.
        route("GET", "thirdparties", r -> list(THIRDPARTY, customersOnly(r), r));
        route("GET", "thirdparties/(\\d+)", r -> thirdparty(r.id(1)));
        route("POST", "thirdparties", this::createThirdparty);
        route("PUT", "thirdparties/(\\d+)", this::updateThirdparty);
        // Looking the customer up first turns a missing id into 404 before the delete; the answer
        // is the bare id.
        route("DELETE", "thirdparties/(\\d+)", r -> {
            thirdparty(r.id(1));
            update("DELETE FROM thirdparty WHERE rowid = ?", r.id(1));
            return r.id(1);
        });

        // The page of customers comes with the same filters, sort and paging as thirdparties, and
        // each row is then expanded into a profile, at a few queries per customer.
        route("GET", "customerapi", r -> {
            List<JsonObject> profiles = new ArrayList<>();
            for (JsonObject t : list(THIRDPARTY, customersOnly(r), r)) {
                profiles.add(profile(t));
            }
            return profiles;
        });
        route("GET", "customerapi/profile/(\\d+)", r -> profile(thirdparty(r.id(1))));
        // The id is taken from the found row, so an unknown customer gives 404 rather than an
        // empty statement.
        route("GET", "customerapi/statement/(\\d+)", r -> statement(thirdparty(r.id(1)).get("id").getAsLong()));
        route("GET", "customerapi/stats", r -> stats());

        route("GET", "meterapi/meters", r -> list(METER, null, r));
        route("GET", "meterapi/meters/(\\d+)", r -> meter(r.id(1)));
        route("POST", "meterapi/meters/create_validate", this::createMeter);
        route("PUT", "meterapi/meters/(\\d+)", this::updateMeter);
        route("DELETE", "meterapi/meters/(\\d+)", r -> {
            // The meter is read before the delete because the success message needs its ref.
            JsonObject meter = meter(r.id(1));
            update("DELETE FROM meter WHERE rowid = ?", r.id(1));
            return success("Meter " + meter.get("ref").getAsString() + " deleted");
        });

        route("GET", "meterreadingapi/meter_readings", r -> list(READING, null, r));
        route("POST", "meterreadingapi/meter_readings/create_validate", this::createReading);
        route("PUT", "meterreadingapi/meter_readings/(\\d+)", this::updateReading);
        route("DELETE", "meterreadingapi/meter_readings/(\\d+)", r -> {
            // The reading is read before the delete for the same reason: the message names its
            // ref.
            JsonObject reading = reading(r.id(1));
            update("DELETE FROM meter_reading WHERE rowid = ?", r.id(1));
            return success("Reading " + reading.get("ref").getAsString() + " deleted");
        });
        // Each call inserts a new invoice and points the reading's fk_invoice at it; the answer is
        // the invoice id.
        route("POST", "meterreadingapi/meter_readings/bill/(\\d+)", r -> bill(reading(r.id(1))));

        route("GET", "products", r -> list("SELECT t.rowid AS id, t.label, t.selling_price FROM product t", null, r));
        route("GET", "bankaccounts", r -> list("SELECT t.rowid AS id, t.label FROM bank_account t", null, r));

        route("GET", "invoices", r -> {
            // Each listed invoice is completed separately, at two extra queries per invoice.
            List<JsonObject> invoices = list(INVOICE, null, r);
            for (JsonObject invoice : invoices) {
                complete(invoice);
            }
            return invoices;
        });
        route("GET", "invoices/(\\d+)", r -> invoice(r.id(1)));
        route("POST", "invoices/(\\d+)/payments", this::pay);
        // Status 2 closes the invoice but paye is left as it was, so complete still works out
        // remaintopay from the payments.
        route("POST", "invoices/(\\d+)/settopaid", r -> {
            invoice(r.id(1));
            JsonObject body = r.json();
            update("UPDATE invoice SET status = 2, close_code = ?, close_note = ? WHERE rowid = ?",
                    text(body, "close_code"), text(body, "close_note"), r.id(1));
            return invoice(r.id(1));
        });
        route("GET", "documents/download", this::document);

        // numbers must be a JSON array; each entry gets its own outbox row, and success carries
        // the count, e.g. 3 for three numbers. A body without numbers fails on a null array and
        // serve answers 500.
        route("POST", "smsapi", r -> {
            JsonObject body = r.json();
            String message = text(body, "message");
            int sent = 0;
            for (JsonElement number : body.getAsJsonArray("numbers")) {
                send("sms", number.getAsString(), message);
                sent++;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("success", sent);
            return answer;
        });
    }

    // ---------------------------------------------------------------- users and passwords

    private static final String USER = "SELECT t.rowid AS id, t.login, t.firstname, t.lastname FROM users t";

    /**
     * The password is compared as its SHA-256 hex, and a wrong pair answers 403. A fresh
     * 40-character token replaces any earlier api_key, so signing in again invalidates the key
     * handed out before.
     */
    private Object login(Request r) throws SQLException {
        JsonObject body = r.json();
        JsonObject user = row("SELECT rowid FROM users WHERE login = ? AND pass_hash = ?",
                text(body, "login"), sha256(text(body, "password")));
        if (user == null) {
            throw new Failure(403, "Access denied: wrong login or password");
        }
        String token = hex(20);
        update("UPDATE users SET api_key = ? WHERE rowid = ?", token, user.get("rowid").getAsLong());
        JsonObject success = new JsonObject();
        success.addProperty("code", 200);
        success.addProperty("token", token);
        JsonObject answer = new JsonObject();
        answer.add("success", success);
        return answer;
    }

    /**
     * Only firstname, lastname and password are taken from the body, and the column names in the
     * SQL come from the fixed array, never from the body. A password is stored as its SHA-256 hex,
     * the form login compares against. An unknown user gives 404 before anything is written.
     */
    private Object updateUser(Request r) throws SQLException {
        found(row(USER + " WHERE t.rowid = ?", r.id(1)), "User");
        JsonObject body = r.json();
        for (String field : new String[]{"firstname", "lastname"}) {
            if (has(body, field)) {
                update("UPDATE users SET " + field + " = ? WHERE rowid = ?", text(body, field), r.id(1));
            }
        }
        if (has(body, "password")) {
            update("UPDATE users SET pass_hash = ? WHERE rowid = ?", sha256(text(body, "password")), r.id(1));
        }
        return row(USER + " WHERE t.rowid = ?", r.id(1));
    }

    /**
     * Reads username from a form-encoded body rather than JSON, and an unknown login gives 404.
     * The code, its hash and the login are stored together and the code is sent through the
     * outbox; the client gets only the hash, which it has to send back to verifyCode.
     */
    private Object forgotPassword(Request r) throws SQLException {
        String login = r.form().get("username");
        if (login == null || row("SELECT rowid FROM users WHERE login = ?", login) == null) {
            throw new Failure(404, "Unknown user");
        }
        // %06d zero-pads the draw to six digits, so 42 becomes 000042 and every code has exactly
        // six characters.
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        String hash = sha256(secret + ":" + login + ":" + code);
        update("INSERT INTO reset_code (login, code, hash) VALUES (?, ?, ?)", login, code, hash);
        send("mail", login, "Your password reset code is " + code);
        JsonObject answer = new JsonObject();
        answer.addProperty("hash", hash);
        answer.addProperty("msg", "A reset code was sent to " + login);
        return answer;
    }

    /**
     * Succeeds only if the hash matches one recomputed here from secret, login and code, and an
     * unused reset_code row holds all three; the UPDATE both checks that row and marks it used, so
     * each code works once.
     */
    private Object verifyCode(Request r) throws SQLException {
        JsonObject body = r.json();
        String login = text(body, "login");
        String code = text(body, "token");
        String hash = text(body, "hash");
        JsonObject answer = new JsonObject();
        // The || chain stops at the first failing test, so the row is marked used only after the
        // hash check has passed.
        if (code == null || hash == null || !hash.equals(sha256(secret + ":" + login + ":" + code))
                || update("UPDATE reset_code SET used = 1 WHERE login = ? AND code = ? AND hash = ? AND used = 0", login, code, hash) == 0) {
            answer.addProperty("success", 0);
            answer.addProperty("msg", "The code is wrong or was used already");
            return answer;
        }
        // The new password is the code itself, hashed like any other password.
        update("UPDATE users SET pass_hash = ? WHERE login = ?", sha256(code), login);
        answer.addProperty("success", 1);
        answer.addProperty("msg", "Your password is now the code: sign in with it and change it");
        return answer;
    }

    // ---------------------------------------------------------------- customers

    private static final String THIRDPARTY = "SELECT t.rowid AS id, t.nom AS name, t.address, t.phone, t.email, t.client FROM thirdparty t";

    /** mode=1 asks for customers only. */
    private static String customersOnly(Request r) {
        // Any other mode value, or none, adds no condition.
        return "1".equals(r.query.get("mode")) ? "t.client = 1" : null;
    }

    private JsonObject thirdparty(long id) throws SQLException {
        return found(row(THIRDPARTY + " WHERE t.rowid = ?", id), "Thirdparty");
    }

    /**
     * name must be present and non-empty, or the answer is 400; client defaults to 1, so a new
     * thirdparty counts as a customer unless the body says otherwise. The answer is the new rowid.
     */
    private Object createThirdparty(Request r) throws SQLException {
        JsonObject body = r.json();
        if (text(body, "name") == null || text(body, "name").isEmpty()) {
            throw new Failure(400, "name field missing");
        }
        return insert("INSERT INTO thirdparty (nom, address, phone, email, client) VALUES (?, ?, ?, ?, ?)",
                text(body, "name"), text(body, "address"), text(body, "phone"), text(body, "email"),
                has(body, "client") ? body.get("client").getAsInt() : 1);
    }

    private Object updateThirdparty(Request r) throws SQLException {
        thirdparty(r.id(1));
        JsonObject body = r.json();
        // Pairs of JSON name and column, so name is stored in nom; only these four columns can
        // change here.
        String[][] fields = {{"name", "nom"}, {"address", "address"}, {"phone", "phone"}, {"email", "email"}};
        for (String[] field : fields) {
            if (has(body, field[0])) {
                update("UPDATE thirdparty SET " + field[1] + " = ? WHERE rowid = ?", text(body, field[0]), r.id(1));
            }
        }
        return thirdparty(r.id(1));
    }

    /** A customer with the count of their meters and the balance of their invoices. */
    private JsonObject profile(JsonObject thirdparty) throws SQLException {
        // Only validated invoices, status above 0, count. paid is total minus remaintopay, so an
        // invoice with paye 1 counts as fully paid; open adds remaintopay only for unpaid status 1
        // invoices. Example: invoices of 100 and 50, both status 1, with 30 paid on the first,
        // give invoices 150, paid 30, open 120.
        long id = thirdparty.get("id").getAsLong();
        double invoices = 0, paid = 0, open = 0;
        for (JsonObject invoice : rows(INVOICE + " WHERE t.fk_soc = ? AND t.status > 0", id)) {
            complete(invoice);
            invoices += invoice.get("total_ttc").getAsDouble();
            paid += invoice.get("total_ttc").getAsDouble() - invoice.get("remaintopay").getAsDouble();
            if (invoice.get("status").getAsInt() == 1 && invoice.get("paye").getAsInt() == 0) {
                open += invoice.get("remaintopay").getAsDouble();
            }
        }
        JsonObject balance = new JsonObject();
        balance.addProperty("invoices", invoices);
        balance.addProperty("paid", paid);
        balance.addProperty("open", open);
        JsonObject profile = new JsonObject();
        profile.addProperty("id", id);
        profile.add("name", thirdparty.get("name"));
        profile.add("phone", thirdparty.get("phone"));
        profile.add("address", thirdparty.get("address"));
        // COUNT always yields one row, so row() cannot be null here.
        profile.addProperty("meters", row("SELECT COUNT(*) AS n FROM meter WHERE fk_soc = ?", id).get("n").getAsInt());
        profile.add("balance", balance);
        return profile;
    }

    /** A line per payment of each validated invoice, or one "Not paid" line for an invoice without any. */
    private Object statement(long socid) throws SQLException {
        // Invoices run in date order and payments in date order within each; the balance starts at
        // the invoice total and drops with each payment, e.g. 100 paid by 40 and then 60 gives
        // lines with balances 60, Partially paid, and 0, Paid.
        JsonArray lines = new JsonArray();
        for (JsonObject invoice : rows(INVOICE + " WHERE t.fk_soc = ? AND t.status > 0 ORDER BY t.datef, t.rowid", socid)) {
            double balance = invoice.get("total_ttc").getAsDouble();
            List<JsonObject> payments = rows("SELECT ref, amount, datep FROM payment WHERE fk_invoice = ? ORDER BY datep, rowid",
                    invoice.get("id").getAsLong());
            if (payments.isEmpty()) {
                // The Not paid line carries the full total as its balance.
                lines.add(statementLine(invoice, null, balance));
            }
            for (JsonObject payment : payments) {
                balance -= payment.get("amount").getAsDouble();
                lines.add(statementLine(invoice, payment, balance));
            }
        }
        return lines;
    }

    private static JsonObject statementLine(JsonObject invoice, JsonObject payment, double balance) {
        JsonObject line = new JsonObject();
        line.add("Inv_No", invoice.get("ref"));
        line.add("Inv_Date", invoice.get("date"));
        line.add("Inv_Amount", invoice.get("total_ttc"));
        line.add("Payment_date", payment == null ? null : payment.get("datep"));
        line.add("Payment_Ref", payment == null ? null : payment.get("ref"));
        // Judged from the balance after this payment, so any balance at or below 0 shows Paid.
        line.addProperty("Payment_Status", payment == null ? "Not paid" : balance > 0 ? "Partially paid" : "Paid");
        line.addProperty("Paid_Amount", payment == null ? 0 : payment.get("amount").getAsDouble());
        line.addProperty("Balance", balance);
        return line;
    }

    private Object stats() throws SQLException {
        // Billed sums all validated invoices, Paid sums the payments on them, and Outstanding
        // takes each unpaid status 1 invoice's total minus its payments. COALESCE keeps each sum
        // at 0 when nothing matches, so every row() here has a value to read.
        JsonObject money = row("SELECT COALESCE(SUM(total_ttc), 0) AS billed FROM invoice WHERE status > 0");
        JsonObject paid = row("SELECT COALESCE(SUM(p.amount), 0) AS paid FROM payment p JOIN invoice i ON i.rowid = p.fk_invoice WHERE i.status > 0");
        JsonObject open = row("SELECT COALESCE(SUM(i.total_ttc - COALESCE((SELECT SUM(p.amount) FROM payment p WHERE p.fk_invoice = i.rowid), 0)), 0) AS open"
                + " FROM invoice i WHERE i.status = 1 AND i.paye = 0");
        // The figures come out in this fixed order, counts first and money after.
        List<JsonObject> figures = new ArrayList<>();
        figures.add(figure("Customers", row("SELECT COUNT(*) AS n FROM thirdparty WHERE client = 1").get("n").getAsDouble()));
        figures.add(figure("Meters", row("SELECT COUNT(*) AS n FROM meter").get("n").getAsDouble()));
        figures.add(figure("Meter readings", row("SELECT COUNT(*) AS n FROM meter_reading").get("n").getAsDouble()));
        figures.add(figure("Invoices", row("SELECT COUNT(*) AS n FROM invoice WHERE status > 0").get("n").getAsDouble()));
        figures.add(figure("Billed", money.get("billed").getAsDouble()));
        figures.add(figure("Paid", paid.get("paid").getAsDouble()));
        figures.add(figure("Outstanding", open.get("open").getAsDouble()));
        return figures;
    }

    private static JsonObject figure(String label, double value) {
        JsonObject figure = new JsonObject();
        figure.addProperty("label", label);
        figure.addProperty("value", value);
        return figure;
    }

    // ---------------------------------------------------------------- meters and readings

    private static final String METER = "SELECT t.rowid AS id, t.ref, t.meterno, t.location, t.fk_soc, t.status FROM meter t";
    private static final String READING = "SELECT t.rowid AS id, t.ref, t.billing_date, t.prev_reading, t.current_reading, t.qty,"
            + " t.rate, t.fk_meter, t.fk_soc, t.fk_product, t.fk_account, t.payment_method, t.status, t.auto_bill, t.fk_invoice,"
            + " t.invoice_ref FROM meter_reading t";

    private JsonObject meter(long id) throws SQLException {
        return found(row(METER + " WHERE t.rowid = ?", id), "Meter");
    }

    private JsonObject reading(long id) throws SQLException {
        return found(row(READING + " WHERE t.rowid = ?", id), "Meter reading");
    }

    /**
     * Both meterno and fk_soc are required (400), and the customer must exist (404). The ref is
     * built from the generated rowid, so it can only be set after the insert: id 7 becomes MT0007.
     */
    private Object createMeter(Request r) throws SQLException {
        JsonObject body = r.json();
        if (text(body, "meterno") == null || !has(body, "fk_soc")) {
            throw new Failure(400, "meterno and fk_soc are required");
        }
        thirdparty(body.get("fk_soc").getAsLong());
        long id = insert("INSERT INTO meter (meterno, location, fk_soc, status) VALUES (?, ?, ?, 1)",
                text(body, "meterno"), text(body, "location"), body.get("fk_soc").getAsLong());
        String ref = String.format("MT%04d", id);
        update("UPDATE meter SET ref = ? WHERE rowid = ?", ref, id);
        return success("Meter " + ref + " created");
    }

    private Object updateMeter(Request r) throws SQLException {
        meter(r.id(1));
        JsonObject body = r.json();
        for (String field : new String[]{"meterno", "location"}) {
            if (has(body, field)) {
                update("UPDATE meter SET " + field + " = ? WHERE rowid = ?", text(body, field), r.id(1));
            }
        }
        return meter(r.id(1));
    }

    private static final String[] READING_FIELDS = {"prev_reading", "current_reading", "qty", "rate", "fk_product",
            "fk_account", "payment_method", "auto_bill"};

    /**
     * fk_soc is copied from the meter rather than read from the body. current_reading, although
     * required, is written by setReadingFields with the other numeric fields after the insert. The
     * reading is reloaded before billing so bill sees those fields. The answer is the new id.
     */
    private Object createReading(Request r) throws SQLException {
        JsonObject body = r.json();
        if (!has(body, "fk_meter") || !has(body, "current_reading")) {
            throw new Failure(400, "fk_meter and current_reading are required");
        }
        JsonObject meter = meter(body.get("fk_meter").getAsLong());
        // A body without billing_date takes the current time.
        long id = insert("INSERT INTO meter_reading (billing_date, fk_meter, fk_soc, status) VALUES (?, ?, ?, 1)",
                time(body, "billing_date"), meter.get("id").getAsLong(), meter.get("fk_soc").getAsLong());
        setReadingFields(body, id);
        update("UPDATE meter_reading SET ref = ? WHERE rowid = ?", String.format("MR%04d", id), id);
        // If bill refuses for want of a product or quantity, the request answers 400 while the
        // reading already inserted stays in place.
        if (has(body, "auto_bill") && body.get("auto_bill").getAsInt() == 1) {
            bill(reading(id));
        }
        return id;
    }

    /**
     * An unknown reading gives 404 before anything is written.
     */
    private Object updateReading(Request r) throws SQLException {
        reading(r.id(1));
        JsonObject body = r.json();
        if (has(body, "billing_date")) {
            update("UPDATE meter_reading SET billing_date = ? WHERE rowid = ?", time(body, "billing_date"), r.id(1));
        }
        setReadingFields(body, r.id(1));
        // The subquery copies the invoice's ref into invoice_ref; an id with no invoice leaves
        // invoice_ref null.
        if (has(body, "fk_invoice")) {
            update("UPDATE meter_reading SET fk_invoice = ?, invoice_ref = (SELECT ref FROM invoice WHERE rowid = ?) WHERE rowid = ?",
                    body.get("fk_invoice").getAsLong(), body.get("fk_invoice").getAsLong(), r.id(1));
        }
        return reading(r.id(1));
    }

    /**
     * Each field is bound as a double, payment_method and auto_bill included; a non-numeric value
     * makes getAsDouble throw and serve answers 500. The column names come only from
     * READING_FIELDS.
     */
    private void setReadingFields(JsonObject body, long id) throws SQLException {
        for (String field : READING_FIELDS) {
            if (has(body, field)) {
                update("UPDATE meter_reading SET " + field + " = ? WHERE rowid = ?", body.get(field).getAsDouble(), id);
            }
        }
    }

    /** A validated invoice of one line, the reading's quantity of its product at its rate. */
    private long bill(JsonObject reading) throws SQLException {
        if (!has(reading, "fk_product") || !has(reading, "qty")) {
            throw new Failure(400, "The reading has no product or quantity to bill");
        }
        double qty = reading.get("qty").getAsDouble();
        double rate = reading.get("rate").getAsDouble();
        long id = insert("INSERT INTO invoice (fk_soc, datef, total_ttc, status, mode_reglement_id) VALUES (?, CURRENT_TIMESTAMP, ?, 1, ?)",
                reading.get("fk_soc").getAsLong(), qty * rate, has(reading, "payment_method") ? reading.get("payment_method").getAsInt() : 0);
        String ref = String.format("IN%04d", id);
        update("UPDATE invoice SET ref = ? WHERE rowid = ?", ref, id);
        update("INSERT INTO invoice_line (fk_invoice, fk_product, qty, subprice) VALUES (?, ?, ?, ?)",
                id, reading.get("fk_product").getAsInt(), qty, rate);
        update("UPDATE meter_reading SET fk_invoice = ?, invoice_ref = ? WHERE rowid = ?", id, ref, reading.get("id").getAsLong());
        return id;
    }

    // ---------------------------------------------------------------- invoices and payments

    private static final String INVOICE = "SELECT t.rowid AS id, t.ref, t.fk_soc AS socid, t.datef AS \"date\", t.datef AS date_creation,"
            + " t.total_ttc, t.total_ttc AS total_ht, 0 AS total_tva, t.paye, t.status AS statut, t.status, t.mode_reglement_id,"
            + " t.close_code FROM invoice t";

    /**
     * An unknown id gives 404; a found invoice is completed before it is returned.
     */
    private JsonObject invoice(long id) throws SQLException {
        return complete(found(row(INVOICE + " WHERE t.rowid = ?", id), "Invoice"));
    }

    /** Adds what is computed: the amount left to pay, the lines and the document's name. */
    private JsonObject complete(JsonObject invoice) throws SQLException {
        // remaintopay is 0 once paye is 1, and otherwise the total minus the sum of payments, e.g.
        // 80 with 30 paid gives 50. last_main_doc is ref/ref.txt, the form document() splits again
        // at the first slash.
        long id = invoice.get("id").getAsLong();
        double paid = row("SELECT COALESCE(SUM(amount), 0) AS paid FROM payment WHERE fk_invoice = ?", id).get("paid").getAsDouble();
        invoice.addProperty("remaintopay", invoice.get("paye").getAsInt() == 1 ? 0 : invoice.get("total_ttc").getAsDouble() - paid);
        invoice.add("lines", GSON.toJsonTree(rows("SELECT fk_product, qty, subprice FROM invoice_line WHERE fk_invoice = ?", id)));
        invoice.addProperty("last_main_doc", invoice.get("ref").getAsString() + "/" + invoice.get("ref").getAsString() + ".txt");
        return invoice;
    }

    /**
     * A payment always covers the whole remaining amount; the body supplies only the date, the
     * payment type and the account. Only status 1 invoices with something left can be paid (400
     * otherwise). closepaidinvoices=yes also sets paye and status 2, after which remaintopay reads
     * 0. The answer is the payment id.
     */
    private Object pay(Request r) throws SQLException {
        JsonObject invoice = invoice(r.id(1));
        double remaining = invoice.get("remaintopay").getAsDouble();
        if (invoice.get("status").getAsInt() != 1 || remaining <= 0) {
            throw new Failure(400, "Invoice " + invoice.get("ref").getAsString() + " has nothing left to pay");
        }
        JsonObject body = r.json();
        if (!has(body, "accountid") || !has(body, "paymentid")) {
            throw new Failure(400, "paymentid and accountid are required");
        }
        long id = insert("INSERT INTO payment (fk_invoice, amount, datep, fk_paiement, fk_account) VALUES (?, ?, ?, ?, ?)",
                r.id(1), remaining, time(body, "datepaye"), body.get("paymentid").getAsInt(), body.get("accountid").getAsInt());
        update("UPDATE payment SET ref = ? WHERE rowid = ?", String.format("PAY%04d", id), id);
        if ("yes".equals(text(body, "closepaidinvoices"))) {
            update("UPDATE invoice SET paye = 1, status = 2 WHERE rowid = ?", r.id(1));
        }
        return id;
    }

    /** The invoice's document, rendered as text from its stored data. */
    private Object document(Request r) throws SQLException {
        // original_file is cut at the first slash to get the ref, e.g. IN0003/IN0003.txt gives
        // IN0003; a missing or unknown ref gives 404.
        String file = r.query.getOrDefault("original_file", "");
        String ref = file.contains("/") ? file.substring(0, file.indexOf('/')) : file;
        JsonObject invoice = found(row("SELECT rowid FROM invoice WHERE ref = ?", ref), "Document");
        invoice = invoice(invoice.get("rowid").getAsLong());
        JsonObject customer = thirdparty(invoice.get("socid").getAsLong());
        // rows() returned the date in Unix seconds, hence the multiplication by 1000 for
        // Timestamp.
        StringBuilder text = new StringBuilder("INVOICE " + ref + "\n")
                .append("Customer: ").append(customer.get("name").getAsString()).append("\n")
                .append("Date: ").append(new Timestamp(invoice.get("date").getAsLong() * 1000)).append("\n");
        // The inner join with product leaves out any line whose product row is missing.
        for (JsonObject line : rows("SELECT p.label, l.qty, l.subprice FROM invoice_line l JOIN product p ON p.rowid = l.fk_product"
                + " WHERE l.fk_invoice = ?", invoice.get("id").getAsLong())) {
            text.append(String.format(Locale.ROOT, "%s: %.2f x %.2f%n", line.get("label").getAsString(),
                    line.get("qty").getAsDouble(), line.get("subprice").getAsDouble()));
        }
        text.append(String.format(Locale.ROOT, "Total: %.2f%nRemaining: %.2f%n", invoice.get("total_ttc").getAsDouble(),
                invoice.get("remaintopay").getAsDouble()));
        JsonObject document = new JsonObject();
        document.addProperty("filename", ref + ".txt");
        document.addProperty("content-type", "text/plain");
        document.addProperty("encoding", "base64");
        // The text is encoded as UTF-8 and then base64 so it travels inside the JSON answer.
        document.addProperty("content", Base64.getEncoder().encodeToString(text.toString().getBytes(StandardCharsets.UTF_8)));
        return document;
    }

    /**
     * Writes the message to the outbox table and prints it on the console.
     */
    private void send(String channel, String recipient, String message) throws SQLException {
        update("INSERT INTO outbox (channel, recipient, message) VALUES (?, ?, ?)", channel, recipient, message);
        System.out.println("OUTBOX " + channel + " to " + recipient + ": " + message);
    }

    // ---------------------------------------------------------------- HTTP

    private interface Handler {
        Object handle(Request r) throws Exception;
    }

    /**
     * open marks the routes dispatch lets through without a key.
     */
    private static final class Route {
        final String method;
        final Pattern path;
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.open = open;
            this.handler = handler;
        }
    }

    private void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    private void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    /**
     * Thrown by handlers to end a request with the given status; serve turns it into the error
     * JSON.
     */
    private static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /**
     * path is the Matcher that matched the route, so group 1 is the pattern's first capture.
     */
    private static final class Request {
        final Matcher path;
        final Map<String, String> query;
        final String body;

        Request(Matcher path, Map<String, String> query, String body) {
            this.path = path;
            this.query = query;
            this.body = body;
        }

        String path(int group) {
            return path.group(group);
        }

        /**
         * \d+ in the pattern means parseLong fails only on overflow, e.g. a 20-digit id, which
         * serve answers with 500.
         */
        long id(int group) {
            return Long.parseLong(path.group(group));
        }

        /**
         * A body that is empty or not a JSON object gives 400.
         */
        JsonObject json() {
            try {
                return JsonParser.parseString(body).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Failure(400, "The body is not a JSON object");
            }
        }

        /**
         * Decodes the body with the same rules as the query string.
         */
        Map<String, String> form() {
            return decode(body);
        }
    }

    /**
     * Failure keeps its own status, SQL errors give 400 with the driver's message, and anything
     * else gives 500. Every answer is JSON, with errors in the form error.code and error.message.
     */
    private synchronized void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            answer = dispatch(exchange);
        } catch (Failure f) {
            status = f.status;
            answer = error(f.status, f.getMessage());
        } catch (SQLException e) {
            status = 400;
            answer = error(400, "Bad request: " + e.getMessage());
        } catch (Exception e) {
            status = 500;
            answer = error(500, "Server error: " + e);
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(HttpExchange exchange) throws Exception {
        // The raw path is cut after the prefix and only then URL-decoded, so the patterns see
        // decoded text and the bare prefix gives 404.
        String path = exchange.getRequestURI().getRawPath().substring(PREFIX.length());
        path = URLDecoder.decode(path, StandardCharsets.UTF_8);
        // A route is used only when both the method and the whole path match; the first such route
        // in list order wins, and no match gives 404 naming method and path.
        for (Route route : routes) {
            Matcher m = route.path.matcher(path);
            if (!route.method.equals(exchange.getRequestMethod()) || !m.matches()) {
                continue;
            }
            // The key check runs before the body is read, so a request without a valid key answers
            // 401 with its body left unread.
            if (!route.open) {
                String key = exchange.getRequestHeaders().getFirst("DOLAPIKEY");
                if (key == null || row("SELECT rowid FROM users WHERE api_key = ?", key) == null) {
                    throw new Failure(401, "Unauthorized: sign in first");
                }
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            return route.handler.handle(new Request(m, decode(exchange.getRequestURI().getRawQuery()), body));
        }
        throw new Failure(404, "Not found: " + exchange.getRequestMethod() + " " + path);
    }

    /**
     * Pairs are split on & and each at its first =; a key without = gets an empty value, a
     * repeated key keeps its last value, and + decodes to a space. Example: a=1&b&a=2 gives a as 2
     * and b as empty.
     */
    private static Map<String, String> decode(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    /**
     * Error answers are wrapped as an error object holding code and message.
     */
    private static JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        return answer;
    }

    /**
     * Shaped like the error answer, under success and always with code 200.
     */
    private static JsonObject success(String message) {
        JsonObject success = new JsonObject();
        success.addProperty("code", 200);
        success.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("success", success);
        return answer;
    }

    // ---------------------------------------------------------------- SQL

    /**
     * A listing as the real server makes it: the app's sqlfilters become the WHERE clause, beside the
     * endpoint's own condition; sortfield and sortorder are comma lists taken pair by pair; limit and
     * page cut the rows.
     */
    private List<JsonObject> list(String select, String where, Request r) throws SQLException {
        // WHERE 1 = 1 lets every later condition start with AND.
        StringBuilder sql = new StringBuilder(select).append(" WHERE 1 = 1");
        if (where != null) {
            sql.append(" AND (").append(where).append(")");
        }
        String filters = r.query.get("sqlfilters");
        if (filters != null && !filters.isEmpty()) {
            sql.append(" AND (").append(filters).append(")");
        }
        // With fewer orders than fields, the last order is reused: sortfield=t.ref,t.rowid with
        // sortorder=desc gives ORDER BY t.ref DESC, t.rowid DESC.
        String[] fields = r.query.getOrDefault("sortfield", "t.rowid").split(",");
        String[] orders = r.query.getOrDefault("sortorder", "ASC").split(",");
        sql.append(" ORDER BY ");
        for (int i = 0; i < fields.length; i++) {
            String field = fields[i].trim();
            String order = orders[Math.min(i, orders.length - 1)].trim().toUpperCase(Locale.ROOT);
            if (!NAME.matcher(field).matches() || !(order.equals("ASC") || order.equals("DESC"))) {
                throw new Failure(400, "Bad sortfield or sortorder");
            }
            sql.append(i > 0 ? ", " : "").append(field).append(' ').append(order);
        }
        // A non-numeric limit or page throws NumberFormatException and the request ends in 500.
        int limit = Integer.parseInt(r.query.getOrDefault("limit", "100"));
        int page = Integer.parseInt(r.query.getOrDefault("page", "0"));
        sql.append(" LIMIT ? OFFSET ?");
        // The offset is limit times page, computed as a long, e.g. limit 20 and page 3 skip 60
        // rows.
        return rows(sql.toString(), limit, (long) limit * page);
    }

    /**
     * Column labels are lower-cased, so SQL aliases become the JSON keys; timestamps become Unix
     * seconds, numbers stay numbers, other values become strings, and null columns are left out,
     * which is why has() on a row means not null.
     */
    private List<JsonObject> rows(String sql, Object... params) throws SQLException {
        try (PreparedStatement s = prepare(sql, params); ResultSet rs = s.executeQuery()) {
            ResultSetMetaData meta = rs.getMetaData();
            List<JsonObject> rows = new ArrayList<>();
            while (rs.next()) {
                JsonObject row = new JsonObject();
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    Object value = rs.getObject(i);
                    String key = meta.getColumnLabel(i).toLowerCase(Locale.ROOT);
                    if (value instanceof Timestamp) {
                        row.addProperty(key, ((Timestamp) value).getTime() / 1000);
                    } else if (value instanceof Number) {
                        row.addProperty(key, (Number) value);
                    } else if (value != null) {
                        row.addProperty(key, value.toString());
                    }
                }
                rows.add(row);
            }
            return rows;
        }
    }

    /**
     * The first row or null; callers pass the result to found() when a missing row should give
     * 404.
     */
    private JsonObject row(String sql, Object... params) throws SQLException {
        List<JsonObject> rows = rows(sql, params);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Returns the count of rows changed, which verifyCode uses to tell whether a code was still
     * unused.
     */
    private int update(String sql, Object... params) throws SQLException {
        try (PreparedStatement s = prepare(sql, params)) {
            return s.executeUpdate();
        }
    }

    /**
     * Returns the first generated key, the new rowid that refs such as MT0007 are built from.
     */
    private long insert(String sql, Object... params) throws SQLException {
        try (PreparedStatement s = bind(db.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS), params)) {
            s.executeUpdate();
            try (ResultSet keys = s.getGeneratedKeys()) {
                keys.next();
                return keys.getLong(1);
            }
        }
    }

    private PreparedStatement prepare(String sql, Object... params) throws SQLException {
        return bind(db.prepareStatement(sql), params);
    }

    /**
     * JDBC parameters count from 1, hence i + 1.
     */
    private static PreparedStatement bind(PreparedStatement s, Object... params) throws SQLException {
        for (int i = 0; i < params.length; i++) {
            s.setObject(i + 1, params[i]);
        }
        return s;
    }

    /**
     * Turns a missing row into 404, naming what was sought, e.g. Meter not found.
     */
    private static JsonObject found(JsonObject row, String what) {
        if (row == null) {
            throw new Failure(404, what + " not found");
        }
        return row;
    }

    /**
     * A key holding JSON null counts as absent.
     */
    private static boolean has(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull();
    }

    /**
     * getAsString gives a number as its text, e.g. 5 becomes "5".
     */
    private static String text(JsonObject o, String key) {
        return has(o, key) ? o.get(key).getAsString() : null;
    }

    /** A date sent as Unix seconds, or now when none is sent. */
    private static Timestamp time(JsonObject o, String key) {
        // Unix seconds are multiplied by 1000 for Timestamp's milliseconds.
        return new Timestamp(has(o, key) ? o.get(key).getAsLong() * 1000 : System.currentTimeMillis());
    }

    private static String sha256(String text) {
        try {
            // String.valueOf turns a null text into the string null before hashing, so a missing
            // password hashes a fixed string rather than throwing; the result is 64 lower-case hex
            // characters.
            return hex(MessageDigest.getInstance("SHA-256").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * n random bytes give 2n hex characters, e.g. hex(4) gives 8 and hex(20) gives 40.
     */
    private static String hex(int bytes) {
        byte[] random = new byte[bytes];
        RANDOM.nextBytes(random);
        return hex(random);
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // Formatting a negative byte prints its low eight bits, e.g. -1 as ff, so each byte
            // takes exactly two characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
