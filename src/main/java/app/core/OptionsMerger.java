package app.core;

import androidx.camera.core.impl.m_2;
import androidx.camera.core.impl.s_2;
import androidx.camera.core.impl.t_2;

public final class OptionsMerger {
  public static m_2 mergeOptions(m_2 config, m_2 overrideConfig) {
    // With both configs null, the static t_2.x is returned and nothing is copied.
    if (config == null && overrideConfig == null) {
      return t_2.x;
    }

    s_2 mutableOption;

    // Seeding from overrideConfig means its values survive only for options that config does not
    // set.
    if (overrideConfig != null) {
      mutableOption = s_2.B(overrideConfig);
    } else {
      mutableOption = s_2.A();
    }

    if (config != null) {
      // Options of the first config are written over those of the second.
      for (m_2.a_2<?> option : config.c()) {
        @SuppressWarnings("unchecked") // Options/values are being copied directly
            m_2.a_2<Object> objectOpt = (m_2.a_2<Object>) option;
        mutableOption.C(
            option, config.e(objectOpt), config.a(objectOpt));
      }
    }

    return t_2.z(mutableOption);
  }

}
