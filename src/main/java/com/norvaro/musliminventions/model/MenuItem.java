/*
 * Describes one navigation-menu entry by name, icon resource id and MenuEnum kind, and implements
 * Serializable so Java serialization can carry it. getMenu_Enum returns the enum's string value
 * rather than the constant, and returns "" when no kind is set.
 */
package com.norvaro.musliminventions.model;

import java.io.Serializable;

public class MenuItem implements Serializable {

    private String Menu_Name;
    /**
     * An int resource id for the icon, stored as given.
     */
    private int Menu_Icon;
    private MenuEnum Menu_Enum;

    public MenuItem(){
        super();
    }

    public MenuItem(String menu_Name, int menu_Icon, MenuEnum menu_Enum) {
        super();
        Menu_Name = menu_Name;
        Menu_Icon = menu_Icon;
        Menu_Enum = menu_Enum;
    }

    public String getMenu_Name() {
        return Menu_Name;
    }

    public void setMenu_Name(String menu_Name) {
        Menu_Name = menu_Name;
    }

    public int getMenu_Icon() {
        return Menu_Icon;
    }

    public void setMenu_Icon(int menu_Icon) {
        Menu_Icon = menu_Icon;
    }

    public String getMenu_Enum() {
        return Menu_Enum == null?"": Menu_Enum.getValue();
    }

    public void setMenu_Enum(MenuEnum menu_Enum) {
        Menu_Enum = menu_Enum;
    }

    public enum MenuEnum {
        MAIN("MAIN"),
        INVENTIONS("INVENTIONS"),
        /**
         * The value differs from the constant name, so STUDENT_INVENTIONS matches "NEWS" in
         * fromValue.
         */
        STUDENT_INVENTIONS("NEWS"),
        SCIENTISTS("SCIENTISTS"),
        ABOUT("ABOUT");

        private String mValue;

        MenuEnum(String value) {
            mValue = value;
        }
        /**
         * Scans the constants for an equal value and falls back to MAIN when none matches,
         * including for null. "ABOUT" gives ABOUT, while "STUDENT_INVENTIONS" gives MAIN.
         */
        static MenuEnum fromValue(final String value) {
            for (MenuEnum me : MenuEnum.values()) {
                if (me.getValue().equals(value)) {
                    return me;
                }
            }
            return MenuEnum.getDefault();
        }

        public String getValue() {
            return mValue;
        }

        static MenuEnum getDefault() {
            return MAIN;
        }
    }

}
