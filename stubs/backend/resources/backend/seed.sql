-- Schema and seed data of the backend stand-in (stubs/backend). Tables and columns carry the names
-- that the app's sqlfilters use (t.rowid, t.nom, t.fk_soc, t.ref, t.fk_meter, t.billing_date).
-- Dates are TIMESTAMP here and Unix seconds on the wire; passwords are stored as SHA-256 hex.
-- Text compares without case, as LIKE does on the real server.
SET IGNORECASE TRUE;

CREATE TABLE users (
    rowid INT AUTO_INCREMENT PRIMARY KEY,
    login VARCHAR(50) NOT NULL UNIQUE,
    pass_hash VARCHAR(64) NOT NULL,
    firstname VARCHAR(50),
    lastname VARCHAR(50),
    api_key VARCHAR(64)
);
CREATE TABLE usergroup (rowid INT AUTO_INCREMENT PRIMARY KEY, nom VARCHAR(50) NOT NULL);
CREATE TABLE usergroup_user (fk_user INT NOT NULL, fk_usergroup INT NOT NULL);

CREATE TABLE thirdparty (
    rowid BIGINT AUTO_INCREMENT PRIMARY KEY,
    nom VARCHAR(100) NOT NULL,
    address VARCHAR(200),
    phone VARCHAR(30),
    email VARCHAR(100),
    client INT DEFAULT 1 NOT NULL
);
CREATE TABLE meter (
    rowid BIGINT AUTO_INCREMENT PRIMARY KEY,
    ref VARCHAR(30),
    meterno VARCHAR(50) NOT NULL,
    location VARCHAR(100),
    fk_soc BIGINT NOT NULL,
    status INT DEFAULT 0 NOT NULL
);
CREATE TABLE product (rowid INT AUTO_INCREMENT PRIMARY KEY, label VARCHAR(100) NOT NULL, selling_price DOUBLE NOT NULL);
CREATE TABLE bank_account (rowid INT AUTO_INCREMENT PRIMARY KEY, label VARCHAR(100) NOT NULL);
CREATE TABLE invoice (
    rowid INT AUTO_INCREMENT PRIMARY KEY,
    ref VARCHAR(30),
    fk_soc BIGINT NOT NULL,
    datef TIMESTAMP NOT NULL,
    total_ttc DOUBLE DEFAULT 0 NOT NULL,
    paye INT DEFAULT 0 NOT NULL,
    status INT DEFAULT 0 NOT NULL,
    mode_reglement_id INT DEFAULT 0 NOT NULL,
    close_code VARCHAR(30),
    close_note VARCHAR(200)
);
CREATE TABLE invoice_line (
    rowid INT AUTO_INCREMENT PRIMARY KEY,
    fk_invoice INT NOT NULL,
    fk_product INT NOT NULL,
    qty DOUBLE NOT NULL,
    subprice DOUBLE NOT NULL
);
CREATE TABLE payment (
    rowid INT AUTO_INCREMENT PRIMARY KEY,
    ref VARCHAR(30),
    fk_invoice INT NOT NULL,
    amount DOUBLE NOT NULL,
    datep TIMESTAMP NOT NULL,
    fk_paiement INT NOT NULL,
    fk_account INT NOT NULL
);
CREATE TABLE meter_reading (
    rowid BIGINT AUTO_INCREMENT PRIMARY KEY,
    ref VARCHAR(30),
    billing_date TIMESTAMP NOT NULL,
    prev_reading DOUBLE,
    current_reading DOUBLE,
    qty DOUBLE,
    rate DOUBLE DEFAULT 0 NOT NULL,
    fk_meter BIGINT NOT NULL,
    fk_soc BIGINT NOT NULL,
    fk_product INT,
    fk_account INT,
    payment_method INT,
    status INT DEFAULT 0 NOT NULL,
    auto_bill INT,
    fk_invoice INT DEFAULT 0 NOT NULL,
    invoice_ref VARCHAR(30)
);
-- Where a mail or SMS gateway would send: reset codes and SMS land here.
CREATE TABLE outbox (
    rowid INT AUTO_INCREMENT PRIMARY KEY,
    channel VARCHAR(10) NOT NULL,
    recipient VARCHAR(100) NOT NULL,
    message VARCHAR(2000) NOT NULL,
    created TIMESTAMP DEFAULT CURRENT_TIMESTAMP NOT NULL
);
CREATE TABLE reset_code (login VARCHAR(50) NOT NULL, code VARCHAR(10) NOT NULL, hash VARCHAR(64) NOT NULL, used INT DEFAULT 0 NOT NULL);

INSERT INTO users (login, pass_hash, firstname, lastname) VALUES
    ('admin', LOWER(RAWTOHEX(HASH('SHA-256', STRINGTOUTF8('admin123')))), 'Amina', 'Otieno'),
    ('clerk', LOWER(RAWTOHEX(HASH('SHA-256', STRINGTOUTF8('clerk123')))), 'Peter', 'Mwangi');
INSERT INTO usergroup (nom) VALUES ('Staff'), ('Billing');
INSERT INTO usergroup_user VALUES (1, 1), (1, 2), (2, 1);

INSERT INTO thirdparty (nom, address, phone, email, client) VALUES
    ('Alice Wanjiru', 'Plot 12, Ngong Road', '0711000001', 'alice@example.com', 1),
    ('Brian Ochieng', 'Kisumu Lane 4', '0722000002', NULL, 1),
    ('Carol Njeri', 'River Road 7', '0733000003', NULL, 1),
    ('David Kamau', 'Market Street 3', '', NULL, 1),
    ('Pipes and Fittings Ltd', 'Industrial Area', '0200000005', NULL, 0);

INSERT INTO meter (ref, meterno, location, fk_soc, status) VALUES
    ('MT0001', 'A-100', 'Front gate', 1, 1),
    ('MT0002', 'B-200', 'Back yard', 2, 1);

INSERT INTO product (label, selling_price) VALUES ('Water per m3', 50), ('Sewer per m3', 20);
INSERT INTO bank_account (label) VALUES ('Cash office'), ('Mpesa till');

INSERT INTO invoice (ref, fk_soc, datef, total_ttc, paye, status, mode_reglement_id) VALUES
    ('IN0001', 1, TIMESTAMP '2026-10-31 09:00:00', 5000, 0, 1, 4),
    ('IN0002', 2, TIMESTAMP '2026-11-05 10:00:00', 1000, 0, 1, 54),
    ('IN0003', 1, TIMESTAMP '2026-11-30 11:00:00', 600, 1, 2, 4),
    ('IN0004', 3, TIMESTAMP '2026-12-01 12:00:00', 300, 0, 0, 4);
INSERT INTO invoice_line (fk_invoice, fk_product, qty, subprice) VALUES
    (1, 1, 100, 50), (2, 1, 20, 50), (3, 1, 12, 50), (4, 1, 6, 50);
INSERT INTO payment (ref, fk_invoice, amount, datep, fk_paiement, fk_account) VALUES
    ('PAY0001', 1, 2000, TIMESTAMP '2026-11-10 08:30:00', 4, 1),
    ('PAY0002', 3, 600, TIMESTAMP '2026-12-02 14:00:00', 54, 2);

INSERT INTO meter_reading (ref, billing_date, prev_reading, current_reading, qty, rate, fk_meter, fk_soc,
        fk_product, fk_account, payment_method, status, auto_bill, fk_invoice, invoice_ref) VALUES
    ('MR0001', TIMESTAMP '2026-10-31 08:00:00', 1000, 1100, 100, 50, 1, 1, 1, 1, 4, 1, 0, 1, 'IN0001'),
    ('MR0002', TIMESTAMP '2026-11-30 08:00:00', 1100, 1112, 12, 50, 1, 1, 1, 2, 54, 1, 0, 3, 'IN0003');
