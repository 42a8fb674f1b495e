package vn.com.solnevel.model;

/**
 * One entry of the language list: its flag drawable, its name and the code stored as the app
 * language, e.g. "vi".
 */
public class Language {
    private final int flag;
    private final String name;
    private final String code;

    public Language(int flag, String name, String code) {
        this.flag = flag;
        this.name = name;
        this.code = code;
    }

    public int getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
