package com.melrovel;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int progress_bg=0x7f040000;
        public static final int progress_text=0x7f040001;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int botones=0x7f020000;
        public static final int contenido=0x7f020001;
        public static final int cuadros=0x7f020002;
        public static final int cuadros_grises=0x7f020003;
        public static final int fondo=0x7f020004;
        public static final int ic_launcher=0x7f020005;
        public static final int progressdialog=0x7f020006;
    }
    public static final class id {
        public static final int MnOpcion1=0x7f09001e;
        public static final int MnOpcion2=0x7f09001f;
        public static final int MnOpcion3=0x7f090020;
        public static final int MnOpcion4=0x7f090021;
        public static final int action_settings=0x7f09001d;
        public static final int activityinicio=0x7f09001b;
        public static final int background=0x7f09000a;
        public static final int cargo=0x7f090005;
        public static final int descripcion=0x7f090003;
        public static final int editar1=0x7f09000d;
        public static final int editar2=0x7f09000f;
        public static final int editar3=0x7f090011;
        public static final int editar4=0x7f090013;
        public static final int editar5=0x7f090015;
        public static final int editar6=0x7f090017;
        public static final int editar7=0x7f090019;
        public static final int empresa=0x7f09000b;
        public static final int entrar=0x7f090009;
        public static final int imageView1=0x7f09001c;
        public static final int listView1=0x7f090007;
        public static final int nombre=0x7f090004;
        public static final int principal=0x7f090000;
        public static final int tableRow1=0x7f090001;
        public static final int tableRow2=0x7f090006;
        public static final int tableRow3=0x7f090008;
        public static final int textView1=0x7f090002;
        public static final int texto1=0x7f09000c;
        public static final int texto2=0x7f09000e;
        public static final int texto3=0x7f090010;
        public static final int texto4=0x7f090012;
        public static final int texto5=0x7f090014;
        public static final int texto6=0x7f090016;
        public static final int texto7=0x7f090018;
        public static final int volver=0x7f09001a;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_mostrar_detalles=0x7f030001;
        public static final int itemlista=0x7f030002;
        public static final int principal=0x7f030003;
    }
    public static final class menu {
        public static final int main=0x7f080000;
        public static final int menu_auditoria=0x7f080001;
        public static final int mostrar_detalles=0x7f080002;
        public static final int principal=0x7f080003;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
        public static final int title_activity_mostrar_detalles=0x7f060004;
        public static final int title_activity_principal=0x7f060003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
