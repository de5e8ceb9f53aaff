// Replacement for the CountryCodePicker view (not served here): hands on to libphonenumber for the
// regions and their calling codes. It shows the selected region; a tap opens the list to pick one.
package com.rilixtech.widget.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryCodePicker extends TextView {
  private final PhoneNumberUtil phoneNumbers = PhoneNumberUtil.getInstance();
  private final List<String> regions = new ArrayList<>(phoneNumbers.getSupportedRegions());
  private String region;

  public CountryCodePicker(Context context) {
    this(context, null);
  }

  public CountryCodePicker(Context context, AttributeSet attrs) {
    super(context, attrs);
    regions.sort((a, b) -> displayName(a).compareTo(displayName(b)));
    String country = Locale.getDefault().getCountry();
    select(regions.contains(country) ? country : "US");
    setGravity(Gravity.CENTER_VERTICAL);
    setClickable(true);
    setOnClickListener(v -> {
      String[] items = new String[regions.size()];
      for (int i = 0; i < items.length; i++) {
        items[i] = displayName(regions.get(i)) + " (+" + phoneNumbers.getCountryCodeForRegion(regions.get(i)) + ")";
      }
      new AlertDialog.Builder(getContext())
          .setItems(items, (dialog, which) -> select(regions.get(which)))
          .show();
    });
  }

  /** The calling code of the selected region, digits only, e.g. "91". */
  public String getSelectedCountryCode() {
    return String.valueOf(phoneNumbers.getCountryCodeForRegion(region));
  }

  private void select(String region) {
    this.region = region;
    setText(region + " +" + getSelectedCountryCode());
  }

  private static String displayName(String region) {
    return new Locale("", region).getDisplayCountry();
  }
}
