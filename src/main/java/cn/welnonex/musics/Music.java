package cn.welnonex.musics;

import java.util.ArrayList;
import java.util.List;

/**
 * 节目(一场演出)
 *
 *
 */

public class Music {
    private String uuid;
    private String authorName = "Unknown";
    List<String> picPaths = new ArrayList<>();

    public void setPicPaths(List<String> _picPaths) {
        // Appends to the current list instead of replacing it, so paths already present stay and
        // duplicates are kept. The entries are copied into this object's own list.
        this.picPaths.addAll(_picPaths);
    }

    /**
     * 添加图片
     *
     * @param picPath 图片路径
     */
    public void addPic(String picPath) {
        picPaths.add(picPath);
    }

    /**
     * 删除图片
     *
     * @param picPath 图片路径
     */
    public void deletePic(String picPath) {
        picPaths.remove(picPath);
    }

    /**
     * 替换图片
     *
     * @param oldPicPath 老图片路径
     * @param newPicPath 新图片路径
     */
    public void replacePic(String oldPicPath, String newPicPath) {
        // Replaces only the first equal path, at its own position. If the old path is absent,
        // nothing is added.
        int index = picPaths.indexOf(oldPicPath);
        if (index >= 0) {
            picPaths.set(index, newPicPath);
        }
    }

    /**
     * 清空图片列表
     */
    public void clearPic() {
        picPaths.clear();
    }

    /**
     * 获取作者名称
     *
     * @return 作者名称
     */
    public String getAuthorName() {
        return authorName;
    }

    /**
     * 更改作者名称
     *
     * @param authorName 作者名称
     */
    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    /**
     * 图片列表
     *
     * @return picPaths
     */
    public List<String> getPicPaths() {
        // Returns the live list, so a caller's changes alter this object.
        return picPaths;
    }

    /**
     * getUuid
     *
     * @return uuid
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * setUuid
     *
     * @param uuid
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
