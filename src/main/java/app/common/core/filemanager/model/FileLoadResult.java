package app.common.core.filemanager.model;

import java.util.ArrayList;
import java.util.List;

import app.filemanager.model.FileItem;

/**
 * One directory listing as a FileLoader posts it: folders first, then files, then anything that is
 * neither (for example broken links).
 */
public class FileLoadResult {
    public final List<FileItem> leadingItems = new ArrayList<>();
    public final List<FileItem> middleItems = new ArrayList<>();
    public final List<FileItem> trailingItems = new ArrayList<>();
}
