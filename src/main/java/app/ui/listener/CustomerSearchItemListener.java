/*
 * Export progress listener that holds the CompanySearchResultBinder which created it for the Excel
 * file download.
 */
package app.ui.listener;

import app.phone.ExcelExporter;

public class CustomerSearchItemListener
        implements ExcelExporter.ExportProgressListener {
    public final CompanySearchResultBinder binder;
    public CustomerSearchItemListener(CompanySearchResultBinder pp) {
        binder = pp;
    }

}
