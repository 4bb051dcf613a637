/*
 * Plain holder with public fileUrl, path and index fields and no behavior.
 */
package com.elvivan.joytalk.data;

public class FileUploadPicData {

    public String fileUrl;
    public String path;
    public int index;

}
