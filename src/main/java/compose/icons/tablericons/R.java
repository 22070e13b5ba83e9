package compose.icons.tablericons;

public final class R {
    private R() {}

    public static final class color {
        public static int vector_tint_color;
        public static int vector_tint_theme_color;
        static {
            vector_tint_color = 2131099771;
            vector_tint_theme_color = 2131099772;
        }

        private color() {
        }
    }

    public static final class id {
        public static int accessibility_custom_action_0;
        public static int accessibility_custom_action_1;
        public static int accessibility_custom_action_10;
        public static int accessibility_custom_action_11;
        public static int accessibility_custom_action_12;
        public static int accessibility_custom_action_13;
        public static int accessibility_custom_action_14;
        public static int accessibility_custom_action_15;
        public static int accessibility_custom_action_16;
        public static int accessibility_custom_action_17;
        public static int accessibility_custom_action_18;
        public static int accessibility_custom_action_19;
        public static int accessibility_custom_action_2;
        public static int accessibility_custom_action_20;
        public static int accessibility_custom_action_21;
        public static int accessibility_custom_action_22;
        public static int accessibility_custom_action_23;
        public static int accessibility_custom_action_24;
        public static int accessibility_custom_action_25;
        public static int accessibility_custom_action_26;
        public static int accessibility_custom_action_27;
        public static int accessibility_custom_action_28;
        public static int accessibility_custom_action_29;
        public static int accessibility_custom_action_3;
        public static int accessibility_custom_action_30;
        public static int accessibility_custom_action_31;
        public static int accessibility_custom_action_4;
        public static int accessibility_custom_action_5;
        public static int accessibility_custom_action_6;
        public static int accessibility_custom_action_7;
        public static int accessibility_custom_action_8;
        public static int accessibility_custom_action_9;
        public static int androidx_compose_ui_view_composition_context;
        public static int compose_view_saveable_id_tag;
        public static int consume_window_insets_tag;
        public static int hide_in_inspector_tag;
        public static int inspection_slot_table_set;
        public static int wrapped_composition_tag;
        static {
            accessibility_custom_action_0 = 2131361804;
            accessibility_custom_action_1 = 2131361805;
            accessibility_custom_action_10 = 2131361806;
            accessibility_custom_action_11 = 2131361807;
            accessibility_custom_action_12 = 2131361808;
            accessibility_custom_action_13 = 2131361809;
            accessibility_custom_action_14 = 2131361810;
            accessibility_custom_action_15 = 2131361811;
            accessibility_custom_action_16 = 2131361812;
            accessibility_custom_action_17 = 2131361813;
            accessibility_custom_action_18 = 2131361814;
            accessibility_custom_action_19 = 2131361815;
            accessibility_custom_action_2 = 2131361816;
            accessibility_custom_action_20 = 2131361817;
            accessibility_custom_action_21 = 2131361818;
            accessibility_custom_action_22 = 2131361819;
            accessibility_custom_action_23 = 2131361820;
            accessibility_custom_action_24 = 2131361821;
            accessibility_custom_action_25 = 2131361822;
            accessibility_custom_action_26 = 2131361823;
            accessibility_custom_action_27 = 2131361824;
            accessibility_custom_action_28 = 2131361825;
            accessibility_custom_action_29 = 2131361826;
            accessibility_custom_action_3 = 2131361827;
            accessibility_custom_action_30 = 2131361828;
            accessibility_custom_action_31 = 2131361829;
            accessibility_custom_action_4 = 2131361830;
            accessibility_custom_action_5 = 2131361831;
            accessibility_custom_action_6 = 2131361832;
            accessibility_custom_action_7 = 2131361833;
            accessibility_custom_action_8 = 2131361834;
            accessibility_custom_action_9 = 2131361835;
            androidx_compose_ui_view_composition_context = 2131361868;
            compose_view_saveable_id_tag = 2131361921;
            consume_window_insets_tag = 2131361923;
            hide_in_inspector_tag = 2131362035;
            inspection_slot_table_set = 2131362050;
            wrapped_composition_tag = 2131362216;
        }

        private id() {
        }
    }

    public static final class string {
        public static int close_drawer;
        public static int close_sheet;
        public static int default_error_message;
        public static int default_popup_window_title;
        public static int dropdown_menu;
        public static int in_progress;
        public static int indeterminate;
        public static int navigation_menu;
        public static int not_selected;
        public static int off;
        public static int on;
        public static int range_end;
        public static int range_start;
        public static int selected;
        public static int switch_role;
        public static int tab;
        public static int template_percent;
        public static int tooltip_description;
        public static int tooltip_label;
        static {
            close_drawer = 2131820595;
            close_sheet = 2131820596;
            default_error_message = 2131820618;
            default_popup_window_title = 2131820619;
            dropdown_menu = 2131820620;
            in_progress = 2131820692;
            indeterminate = 2131820693;
            navigation_menu = 2131820760;
            not_selected = 2131820761;
            off = 2131820764;
            on = 2131820766;
            range_end = 2131820771;
            range_start = 2131820772;
            selected = 2131820776;
            switch_role = 2131820784;
            tab = 2131820785;
            template_percent = 2131820786;
            tooltip_description = 2131820787;
            tooltip_label = 2131820788;
        }

        private string() {
        }
    }

    public static final class style {
        public static int DialogWindowTheme;
        public static int FloatingDialogTheme;
        public static int FloatingDialogWindowTheme;
        static {
            DialogWindowTheme = 2131886245;
            FloatingDialogTheme = 2131886278;
            FloatingDialogWindowTheme = 2131886279;
        }

        private style() {
        }
    }
}
