// Stand-in for Luban (library top.zibin.luban, not served): names a compressed file.
package top.zibin.luban;

public interface OnRenameListener {
    /** @param filePath the source file's path; returns the output file's name. */
    String rename(String filePath);
}
