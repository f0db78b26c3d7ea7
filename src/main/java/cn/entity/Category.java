package cn.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A sheet-music category. Its musics, with their pictures, are kept as one text package
 * (Musics.toString()) in musicsDataPkg.
 */
@Entity
public class Category {

    @Id(autoincrement = true)
    private Long id;
    private String name;
    private String musicsDataPkg;

    @Generated(hash = 1412406377)
    public Category(Long id, String name, String musicsDataPkg) {
        this.id = id;
        this.name = name;
        this.musicsDataPkg = musicsDataPkg;
    }

    @Generated(hash = 1150634039)
    public Category() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMusicsDataPkg() {
        return this.musicsDataPkg;
    }

    public void setMusicsDataPkg(String musicsDataPkg) {
        this.musicsDataPkg = musicsDataPkg;
    }
}
