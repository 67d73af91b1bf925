/*
 * Gson fills the three fields from a download reply. The JSON key content-type is not a legal Java
 * name, so SerializedName maps it to contentType. With only getters, the object is read-only after
 * parsing.
 */
package com.evnelia.ows.model;

import com.google.gson.annotations.SerializedName;

/**
 * A downloaded document: content is the file, base64-encoded.
 */
public class Document {

    @SerializedName("filename")
    private String filename;

    @SerializedName("content-type")
    private String contentType;

    @SerializedName("content")
    private String content;

    public String getFilename() {
        return filename;
    }

    public String getContentType() {
        return contentType;
    }

    public String getContent() {
        return content;
    }
}
