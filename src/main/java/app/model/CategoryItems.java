/*
 * Named category holding the AppGroup entries listed beneath its title.
 */
package app.model;

import java.util.ArrayList;

public final class CategoryItems {
    public String title = "";
    public ArrayList<AppGroup> items = new ArrayList();
}
